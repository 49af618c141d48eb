package app.orders;

import android.content.res.Resources;
import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.normedor.NormeDorVehicleRepository;
import app.order.usecase.GetOrdersWithPerformancesUseCase;
import app.order.usecase.GetTripRequestsUseCase;
import app.ridestatus2.ServiceTypesObserver;
import app.startup.PerformanceBonusFeatureUseCase;
import app.user.GetSessionStateUseCase;
import jq.e_2;
import mq.a_2;
import vehicletype.GetSupportedVehicleTypeUseCase;
import wallet5.InteractorProvider;

/**
 * Builds the order history list's view model with the members every BaseViewModel gets.
 */
public final class OrdersViewModelFactory implements e_2<OrdersViewModel> {
  private final a_2<GetOrdersWithPerformancesUseCase> ordersWithPerformancesProvider;
  private final a_2<ServiceTypesObserver> serviceTypesObserverProvider;
  private final a_2<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider;
  private final a_2<PerformanceBonusFeatureUseCase> pointsSystemEnabledProvider;
  private final a_2<GetTripRequestsUseCase> tripRequestsProvider;
  private final a_2<NormeDorVehicleRepository> normeDorRepositoryProvider;
  private final a_2<Resources> resourcesProvider;
  private final a_2<InteractorProvider> interactorProvider;
  private final a_2<LogoutUseCase> logoutUseCaseProvider;
  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;
  private final a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider;
  private final a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;
  private final a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public OrdersViewModelFactory(a_2<GetOrdersWithPerformancesUseCase> ordersWithPerformancesProvider,
      a_2<ServiceTypesObserver> serviceTypesObserverProvider,
      a_2<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider,
      a_2<PerformanceBonusFeatureUseCase> pointsSystemEnabledProvider,
      a_2<GetTripRequestsUseCase> tripRequestsProvider,
      a_2<NormeDorVehicleRepository> normeDorRepositoryProvider,
      a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> interactorProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.ordersWithPerformancesProvider = ordersWithPerformancesProvider;
    this.serviceTypesObserverProvider = serviceTypesObserverProvider;
    this.supportedVehicleTypeProvider = supportedVehicleTypeProvider;
    this.pointsSystemEnabledProvider = pointsSystemEnabledProvider;
    this.tripRequestsProvider = tripRequestsProvider;
    this.normeDorRepositoryProvider = normeDorRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static OrdersViewModelFactory create(a_2<GetOrdersWithPerformancesUseCase> ordersWithPerformancesProvider,
      a_2<ServiceTypesObserver> serviceTypesObserverProvider,
      a_2<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider,
      a_2<PerformanceBonusFeatureUseCase> pointsSystemEnabledProvider,
      a_2<GetTripRequestsUseCase> tripRequestsProvider,
      a_2<NormeDorVehicleRepository> normeDorRepositoryProvider,
      a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> interactorProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new OrdersViewModelFactory(ordersWithPerformancesProvider, serviceTypesObserverProvider, supportedVehicleTypeProvider, pointsSystemEnabledProvider, tripRequestsProvider, normeDorRepositoryProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, analyticsProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  @Override
  public OrdersViewModel get() {
    OrdersViewModel instance = newInstance(ordersWithPerformancesProvider.get(), serviceTypesObserverProvider.get(), supportedVehicleTypeProvider.get(), pointsSystemEnabledProvider.get(), tripRequestsProvider.get(), normeDorRepositoryProvider.get());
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

  public static OrdersViewModel newInstance(GetOrdersWithPerformancesUseCase ordersWithPerformances, ServiceTypesObserver serviceTypesObserver, GetSupportedVehicleTypeUseCase supportedVehicleType, PerformanceBonusFeatureUseCase pointsSystemEnabled, GetTripRequestsUseCase tripRequests, NormeDorVehicleRepository normeDorRepository) {
    return new OrdersViewModel(ordersWithPerformances, serviceTypesObserver, supportedVehicleType, pointsSystemEnabled, tripRequests, normeDorRepository);
  }
}
