/*
 * Builds a WithdrawViewModel. newInstance constructs it from a WithdrawMoneyUseCase and a
 * ConfigurationRepository2, and get() then adds eight dependencies through RideFragmentInjector's
 * static methods, in the sequence shared with the other RideFragmentInjector-based factories here.
 * Ten providers are stored, two for the constructor and eight for injection. Every get() builds a
 * new view model.
 */
package app.presentation.main;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.configuration2.ConfigurationRepository2;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

import withdrawal.WithdrawMoneyUseCase;

public final class ReportFactory implements Factory<WithdrawViewModel>  {
  private final Provider<WithdrawMoneyUseCase> withdrawMoneyUseCaseProvider;

  /**
   * Its value is the second constructor argument, which newInstance names getSessionStateUseCase.
   * It has no link to getSessionStateUseCaseProvider, whose value goes to injectRide.
   */
  private final Provider<ConfigurationRepository2> configurationRepository2Provider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Stores the ten providers without reading them. The provider types all differ, so a reordered
   * call does not compile.
   */
  public ReportFactory(Provider<WithdrawMoneyUseCase> withdrawMoneyUseCaseProvider,
      Provider<ConfigurationRepository2> configurationRepository2Provider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.withdrawMoneyUseCaseProvider = withdrawMoneyUseCaseProvider;
    this.configurationRepository2Provider = configurationRepository2Provider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static ReportFactory create(Provider<WithdrawMoneyUseCase> withdrawMoneyUseCaseProvider,
      Provider<ConfigurationRepository2> configurationRepository2Provider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new ReportFactory(withdrawMoneyUseCaseProvider, configurationRepository2Provider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * The parameter getSessionStateUseCase is typed ConfigurationRepository2 and receives
   * configurationRepository2Provider's value in get(). The view model returned here has none of
   * the eight injected members.
   */
  public static WithdrawViewModel newInstance(WithdrawMoneyUseCase withdrawMoneyUseCase,
      ConfigurationRepository2 getSessionStateUseCase) {
    return new WithdrawViewModel(withdrawMoneyUseCase, getSessionStateUseCase);
  }

  @Override
  public WithdrawViewModel get() {
    // The withdraw-money provider is read before the configuration provider. A throw from either
    // ends get() before construction.
    WithdrawViewModel instance = newInstance(withdrawMoneyUseCaseProvider.get(), configurationRepository2Provider.get());
    // resourcesProvider stays unread until the view model first calls get() on this Lazy, which
    // then returns the same Resources each time.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // The InteractorProvider is read once per get() and goes to injectImageLoader.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // The Resources, logout and ChuckerCollector sources are passed through dagger.internal.DoubleCheck.lazy rather than get(); the
    // remaining five are read directly.
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // The four providers below are each read once, in this order: RefreshTokenUseCase to
    // injectNavigator, ObservePerformanceUseCase to injectPreferences, PasswordRefreshUseCase to
    // injectWallet and GetSessionStateUseCase to injectRide.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returned only when every injection step has finished. An exception in any step means the
    // caller gets no instance.
    return instance;
  }
}
