package app.requests;

import android.content.res.Resources;
import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;
import jq.e_2;
import mq.a_2;
import vehicletype.GetSupportedVehicleTypeUseCase;
import wallet5.InteractorProvider;

/**
 * Builds the orders tab's view model with the members every BaseViewModel gets.
 */
public final class VehicleTypeViewModelFactory implements e_2<VehicleTypeViewModel> {
  private final a_2<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider;
  private final a_2<Resources> resourcesProvider;
  private final a_2<InteractorProvider> interactorProvider;
  private final a_2<LogoutUseCase> logoutUseCaseProvider;
  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;
  private final a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider;
  private final a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;
  private final a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public VehicleTypeViewModelFactory(a_2<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider,
      a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> interactorProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.supportedVehicleTypeProvider = supportedVehicleTypeProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static VehicleTypeViewModelFactory create(a_2<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider,
      a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> interactorProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new VehicleTypeViewModelFactory(supportedVehicleTypeProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, analyticsProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  @Override
  public VehicleTypeViewModel get() {
    VehicleTypeViewModel instance = newInstance(supportedVehicleTypeProvider.get());
    RideFragmentInjector.injectResources(instance, jq.d_2.a(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    RideFragmentInjector.injectSession(instance, jq.d_2.a(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, jq.d_2.a(analyticsProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    return instance;
  }

  public static VehicleTypeViewModel newInstance(GetSupportedVehicleTypeUseCase supportedVehicleType) {
    return new VehicleTypeViewModel(supportedVehicleType);
  }
}
