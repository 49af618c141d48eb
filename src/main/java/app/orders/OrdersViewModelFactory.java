/*
 * Dagger factory for OrdersViewModel. get passes six values to the constructor: the orders and
 * trip request use cases, the service type observer, supported vehicle types, the performance
 * bonus feature and a vehicle repository. It then sets eight members through
 * RideFragmentInjector's static methods, with the same calls and order that
 * OrderHistoryViewModelFactory uses. The fourteen providers are stored untouched and resolved only
 * inside get, so building the factory pulls nothing from the graph. Resources, logout and the
 * collector are handed over as DoubleCheck.lazy wrappers whose provider runs on first read; the
 * remaining five are fetched during get.
 */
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
import dagger.internal.Factory;
import javax.inject.Provider;
import vehicletype.GetSupportedVehicleTypeUseCase;
import wallet5.InteractorProvider;

/**
 * Builds the order history list's view model with the members every BaseViewModel gets.
 */
public final class OrdersViewModelFactory implements Factory<OrdersViewModel> {
  /**
   * Fields follow the constructor's order; the first six feed the view model's constructor.
   */
  private final Provider<GetOrdersWithPerformancesUseCase> ordersWithPerformancesProvider;
  private final Provider<ServiceTypesObserver> serviceTypesObserverProvider;
  private final Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider;
  private final Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider;
  private final Provider<GetTripRequestsUseCase> tripRequestsProvider;
  private final Provider<NormeDorVehicleRepository> normeDorRepositoryProvider;
  /**
   * From here on are the eight members injected after construction.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<InteractorProvider> interactorProvider;
  private final Provider<LogoutUseCase> logoutUseCaseProvider;
  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;
  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;
  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Takes the providers in field order; create passes its arguments straight through.
   */
  public OrdersViewModelFactory(Provider<GetOrdersWithPerformancesUseCase> ordersWithPerformancesProvider,
      Provider<ServiceTypesObserver> serviceTypesObserverProvider,
      Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider,
      Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider,
      Provider<GetTripRequestsUseCase> tripRequestsProvider,
      Provider<NormeDorVehicleRepository> normeDorRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.ordersWithPerformancesProvider = ordersWithPerformancesProvider;
    this.serviceTypesObserverProvider = serviceTypesObserverProvider;
    this.supportedVehicleTypeProvider = supportedVehicleTypeProvider;
    this.performanceBonusFeatureUseCaseProvider = performanceBonusFeatureUseCaseProvider;
    this.tripRequestsProvider = tripRequestsProvider;
    this.normeDorRepositoryProvider = normeDorRepositoryProvider;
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
   * Static form of the constructor; each call returns a new factory over the given fourteen
   * providers.
   */
  public static OrdersViewModelFactory create(Provider<GetOrdersWithPerformancesUseCase> ordersWithPerformancesProvider,
      Provider<ServiceTypesObserver> serviceTypesObserverProvider,
      Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeProvider,
      Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider,
      Provider<GetTripRequestsUseCase> tripRequestsProvider,
      Provider<NormeDorVehicleRepository> normeDorRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new OrdersViewModelFactory(ordersWithPerformancesProvider, serviceTypesObserverProvider, supportedVehicleTypeProvider, performanceBonusFeatureUseCaseProvider, tripRequestsProvider, normeDorRepositoryProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  @Override
  public OrdersViewModel get() {
    // Java evaluates the six get calls left to right before the constructor runs, so a provider
    // that throws stops the build before any member is set.
    OrdersViewModel instance = newInstance(ordersWithPerformancesProvider.get(), serviceTypesObserverProvider.get(), supportedVehicleTypeProvider.get(), performanceBonusFeatureUseCaseProvider.get(), tripRequestsProvider.get(), normeDorRepositoryProvider.get());
    // resourcesProvider is not called until the view model first reads the value, and then only
    // once.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // This value is fetched now, while get runs, like those passed to injectNavigator,
    // injectPreferences, injectWallet and injectRide below.
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    // Deferred the same way as resources: logoutUseCaseProvider runs on first read.
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returned only after all eight members are set, so a throwing provider hands the caller no
    // partly built view model.
    return instance;
  }

  /**
   * Runs the constructor only, so an OrdersViewModel made here has none of the eight injected
   * members; use get where those are needed.
   */
  public static OrdersViewModel newInstance(GetOrdersWithPerformancesUseCase ordersWithPerformances, ServiceTypesObserver serviceTypesObserver, GetSupportedVehicleTypeUseCase supportedVehicleType, PerformanceBonusFeatureUseCase performanceBonusFeatureUseCase, GetTripRequestsUseCase tripRequests, NormeDorVehicleRepository normeDorRepository) {
    return new OrdersViewModel(ordersWithPerformances, serviceTypesObserver, supportedVehicleType, performanceBonusFeatureUseCase, tripRequests, normeDorRepository);
  }
}
