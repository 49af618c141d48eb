/*
 * Builds a PointsViewModel for Dagger. newInstance constructs it from the transaction-points,
 * configuration and supported-vehicle-type use cases, and get() then feeds it eight further
 * dependencies through RideFragmentInjector's static methods in a fixed sequence. The same eight
 * steps, in the same order, appear in the other factories here that use RideFragmentInjector. Each
 * get() returns a separate view model.
 */
package app.points;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.provision.repo.GetTransactionPointsUseCase;
import app.startup.GetConfigurationUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import vehicletype.GetSupportedVehicleTypeUseCase;

import wallet5.InteractorProvider;

public final class SessionFactory implements Factory<PointsViewModel>  {
  private final Provider<GetTransactionPointsUseCase> getTransactionPointsUseCaseProvider;

  private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  /**
   * Read third in get(); its value becomes the third constructor argument.
   */
  private final Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Stores the eleven providers without calling any of them, so building the factory creates no
   * dependencies. That happens only inside get().
   */
  public SessionFactory(Provider<GetTransactionPointsUseCase> getTransactionPointsUseCaseProvider,
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.getTransactionPointsUseCaseProvider = getTransactionPointsUseCaseProvider;
    this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
    this.getSupportedVehicleTypeUseCaseProvider = getSupportedVehicleTypeUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static SessionFactory create(Provider<GetTransactionPointsUseCase> getTransactionPointsUseCaseProvider,
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    // Forwards all eleven providers to the constructor in the same positional order. Each provider
    // type is distinct, so a reordering is caught at compile time.
    return new SessionFactory(getTransactionPointsUseCaseProvider, getConfigurationUseCaseProvider, getSupportedVehicleTypeUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Constructor phase only. A PointsViewModel from here has none of the eight members that get()
   * injects, so callers that need a fully set-up view model go through get().
   */
  public static PointsViewModel newInstance(GetTransactionPointsUseCase getTransactionPointsUseCase,
      GetConfigurationUseCase getConfigurationUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase) {
    return new PointsViewModel(getTransactionPointsUseCase, getConfigurationUseCase, getSupportedVehicleTypeUseCase);
  }

  @Override
  public PointsViewModel get() {
    // Provider reads happen left to right, transaction points first. If one throws, the view model
    // is never built and no injection step runs.
    PointsViewModel instance = newInstance(getTransactionPointsUseCaseProvider.get(), getConfigurationUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get());
    // The Lazy handed over does not read resourcesProvider now. Its first get() does, and later
    // calls return that same Resources.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // The InteractorProvider from interactorProviderProvider goes to injectImageLoader, not to injectSession.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // The Resources, LogoutUseCase and ChuckerCollector sources are passed wrapped by dagger.internal.DoubleCheck.lazy instead of
    // being read with get(). Keep that form for these three when editing.
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // From here on each provider is read exactly once, and its value goes to the injector method
    // on the same line: RefreshTokenUseCase to injectNavigator, ObservePerformanceUseCase to
    // injectPreferences, PasswordRefreshUseCase to injectWallet and GetSessionStateUseCase to
    // injectRide.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returned only after all eight injection steps have run. If any step throws, the caller never
    // receives this instance.
    return instance;
  }
}
