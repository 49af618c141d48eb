/*
 * Builds a PartnerSearchViewModel from a location use case and an agent-search use case; get()
 * then completes it by passing eight more dependencies through RideFragmentInjector's static
 * methods. Ten providers are held: two feed the constructor through newInstance and eight feed the
 * injection calls. The injection calls follow the same sequence as the other
 * RideFragmentInjector-based factories here. No instance is cached, so each get() returns a new
 * view model.
 */
package app.presentation.main;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import usecase.LocationUseCase;

import wallet5.InteractorProvider;

import withdrawal.SearchAgentsUseCase;

public final class BalanceFactory implements Factory<PartnerSearchViewModel>  {
  /**
   * Read first in get(); its value is the first constructor argument.
   */
  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<SearchAgentsUseCase> searchAgentsUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Only stores the providers; none is read until get().
   */
  public BalanceFactory(Provider<LocationUseCase> locationUseCaseProvider,
      Provider<SearchAgentsUseCase> searchAgentsUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.searchAgentsUseCaseProvider = searchAgentsUseCaseProvider;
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
   * Static alternative to the constructor with identical arguments. It reads no provider.
   */
  public static BalanceFactory create(Provider<LocationUseCase> locationUseCaseProvider,
      Provider<SearchAgentsUseCase> searchAgentsUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    // Passes the ten providers to the constructor positionally. Their types all differ, so a
    // misordered argument fails compilation.
    return new BalanceFactory(locationUseCaseProvider, searchAgentsUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Produces the view model without any of the eight injected members; only get() supplies them.
   */
  public static PartnerSearchViewModel newInstance(LocationUseCase locationUseCase,
      SearchAgentsUseCase searchAgentsUseCase) {
    return new PartnerSearchViewModel(locationUseCase, searchAgentsUseCase);
  }

  @Override
  public PartnerSearchViewModel get() {
    // The location provider is read before the agent-search provider. A failure in either stops
    // get() before any injection step.
    PartnerSearchViewModel instance = newInstance(locationUseCaseProvider.get(), searchAgentsUseCaseProvider.get());
    // DoubleCheck.lazy postpones resourcesProvider.get() until the first get() on the Lazy, which
    // then returns the same Resources each time.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // The InteractorProvider from interactorProviderProvider goes to injectImageLoader.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // The Resources, logout and ChuckerCollector sources go through dagger.internal.DoubleCheck.lazy instead of get().
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // Each of these four providers is read once per get(): RefreshTokenUseCase goes to
    // injectNavigator, ObservePerformanceUseCase to injectPreferences, PasswordRefreshUseCase to
    // injectWallet and GetSessionStateUseCase to injectRide.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Reached only when every injection step has completed without throwing.
    return instance;
  }
}
