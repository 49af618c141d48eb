/*
 * Builds a WithdrawFeaturesViewModel. newInstance constructs it from a GetConfigurationUseCase,
 * and get() then gives it eight dependencies through RideFragmentInjector's static methods,
 * following the sequence shared with the other RideFragmentInjector-based factories here. Nine
 * providers are held, one for construction and eight for injection, and each get() returns a new
 * view model.
 */
package app.presentation.main;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.startup.GetConfigurationUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class StatementFactory implements Factory<WithdrawFeaturesViewModel>  {
  /**
   * Read first in get(); its value is the sole constructor argument.
   */
  private final Provider<GetConfigurationUseCase> configurationUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Stores the nine providers and reads none of them. Their types all differ, so a reordered call
   * fails to compile.
   */
  public StatementFactory(Provider<GetConfigurationUseCase> configurationUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.configurationUseCaseProvider = configurationUseCaseProvider;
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
   * Static counterpart of the constructor, with the same argument order.
   */
  public static StatementFactory create(
      Provider<GetConfigurationUseCase> configurationUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new StatementFactory(configurationUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * The view model from here has not received the eight members that get() injects afterwards.
   */
  public static WithdrawFeaturesViewModel newInstance(
      GetConfigurationUseCase configurationUseCase) {
    return new WithdrawFeaturesViewModel(configurationUseCase);
  }

  @Override
  public WithdrawFeaturesViewModel get() {
    // If configurationUseCaseProvider throws, get() stops before any injection step.
    WithdrawFeaturesViewModel instance = newInstance(configurationUseCaseProvider.get());
    // The Lazy reads resourcesProvider on its first get() and returns that same Resources on later
    // calls.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // Read once per get(); the InteractorProvider goes to injectImageLoader.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // The Resources, logout and ChuckerCollector sources are passed through dagger.internal.DoubleCheck.lazy instead of get(). Keep
    // that form for these three when changing this sequence.
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // Each of the four remaining providers is read once, in this order: RefreshTokenUseCase to
    // injectNavigator, ObservePerformanceUseCase to injectPreferences, PasswordRefreshUseCase to
    // injectWallet and GetSessionStateUseCase to injectRide.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returned only after all eight injection calls succeed. An exception in any of them leaves
    // the caller without this instance.
    return instance;
  }
}
