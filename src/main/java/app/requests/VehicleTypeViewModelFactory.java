/*
 * Dagger Factory for VehicleTypeViewModel. Each get() builds the model from the
 * GetSupportedVehicleTypeUseCase provider alone, then fills eight more members through
 * RideFragmentInjector's static inject methods, in the same order PartnersNearbyViewModel_Factory
 * uses. create and the public constructor take the same nine providers in the same order.
 * newInstance performs the bare construction.
 */
package app.requests;

import android.content.res.Resources;
import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import vehicletype.GetSupportedVehicleTypeUseCase;
import wallet5.InteractorProvider;

/**
 * Builds the orders tab's view model with the members every BaseViewModel gets.
 */
public final class VehicleTypeViewModelFactory implements Factory<VehicleTypeViewModel> {
  /**
   * Only this provider feeds the constructor; the other eight serve the inject calls in get().
   */
  private final Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<InteractorProvider> interactorProvider;
  private final Provider<LogoutUseCase> logoutUseCaseProvider;
  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;
  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;
  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Stores the providers without reading them, so nothing is built until get().
   */
  public VehicleTypeViewModelFactory(Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider,
      Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.supportedVehicleTypeProvider = supportedVehicleTypeProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  /**
   * Forwards to the constructor unchanged.
   */
  public static VehicleTypeViewModelFactory create(Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider,
      Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new VehicleTypeViewModelFactory(supportedVehicleTypeProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  @Override
  public VehicleTypeViewModel get() {
    // The model exists before injection, so its constructor sees only the vehicle type use case
    // and none of the injected members.
    VehicleTypeViewModel instance = newInstance(supportedVehicleTypeProvider.get());
    // Resources, logout and ChuckerCollector go in as Lazy wrappers made fresh for this model.
    // Each value is built at most once, on the first Lazy.get().
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // These four providers are read now, in this order, so their values are built during get()
    // even if the model never uses them.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returns a new model on every call; the factory keeps no instance.
    return instance;
  }

  /**
   * Construction only: a model made here directly has none of the eight injected members.
   */
  public static VehicleTypeViewModel newInstance(GetSupportedVehicleTypeUseCase supportedVehicleType) {
    return new VehicleTypeViewModel(supportedVehicleType);
  }
}
