/*
 * Produces an OrderBillingViewModel per get() call by combining constructor injection and member
 * injection. Five dependencies go to the constructor: the order bill use case, the supported
 * vehicle type use case, the performance bonus feature use case, the configuration use case and
 * ConfigurationRepository2. The same eight values that the account and welcome view model
 * factories inject are then written through RideFragmentInjector's static methods. All thirteen
 * providers are kept as given and resolved only inside get(), so creating the factory does no
 * lookups, and every get() returns a new view model.
 */
package billing;

import android.content.res.Resources;

import app.checkout.PasswordRefreshUseCase;
import app.checkout.LogoutUseCase;
import app.checkout.RefreshTokenUseCase;
import app.configuration2.ConfigurationRepository2;
import app.di.mapper.ObservePerformanceUseCase;
import app.order.usecase.GetOrderBillUseCase;
import app.user.GetSessionStateUseCase;
import app.dispatch.RideFragmentInjector;
import vehicletype.GetSupportedVehicleTypeUseCase;
import wallet5.InteractorProvider;
import app.startup.PerformanceBonusFeatureUseCase;
import app.startup.GetConfigurationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<OrderBillingViewModel> {

  /**
   * The thirteen fields follow the constructor's parameter order. The first five feed newInstance,
   * and the remaining eight feed the RideFragmentInjector calls in get().
   */
  private final Provider<GetOrderBillUseCase> presenter;

  private final Provider<GetSupportedVehicleTypeUseCase> analytics;

  private final Provider<PerformanceBonusFeatureUseCase> navigator;

  private final Provider<GetConfigurationUseCase> store;

  private final Provider<ConfigurationRepository2> logger;

  private final Provider<Resources> resources;

  private final Provider<InteractorProvider> mapper;

  private final Provider<LogoutUseCase> preferences;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock;

  private final Provider<RefreshTokenUseCase> useCase;

  private final Provider<ObservePerformanceUseCase> formatter;

  private final Provider<PasswordRefreshUseCase> validator;

  private final Provider<GetSessionStateUseCase> tracker;

  public HomePresenterFactory(Provider<GetOrderBillUseCase> presenter,
      Provider<GetSupportedVehicleTypeUseCase> analytics,
      Provider<PerformanceBonusFeatureUseCase> navigator,
      Provider<GetConfigurationUseCase> store, Provider<ConfigurationRepository2> logger,
      Provider<Resources> resources, Provider<InteractorProvider> mapper,
      Provider<LogoutUseCase> preferences, Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock,
      Provider<RefreshTokenUseCase> useCase, Provider<ObservePerformanceUseCase> formatter,
      Provider<PasswordRefreshUseCase> validator, Provider<GetSessionStateUseCase> tracker) {
    this.presenter = presenter;
    this.analytics = analytics;
    this.navigator = navigator;
    this.store = store;
    this.logger = logger;
    this.resources = resources;
    this.mapper = mapper;
    this.preferences = preferences;
    this.clock = clock;
    this.useCase = useCase;
    this.formatter = formatter;
    this.validator = validator;
    this.tracker = tracker;
  }

  public static HomePresenterFactory create(Provider<GetOrderBillUseCase> presenter,
      Provider<GetSupportedVehicleTypeUseCase> analytics,
      Provider<PerformanceBonusFeatureUseCase> navigator,
      Provider<GetConfigurationUseCase> store, Provider<ConfigurationRepository2> logger,
      Provider<Resources> resources, Provider<InteractorProvider> mapper,
      Provider<LogoutUseCase> preferences, Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock,
      Provider<RefreshTokenUseCase> useCase, Provider<ObservePerformanceUseCase> formatter,
      Provider<PasswordRefreshUseCase> validator, Provider<GetSessionStateUseCase> tracker) {
    return new HomePresenterFactory(presenter, analytics, navigator, store, logger, resources,
        mapper, preferences, clock, useCase, formatter, validator, tracker);
  }

  @Override public OrderBillingViewModel get() {
    // The provider lookups run left to right, starting with presenter. If an early binding fails,
    // construction stops before the later providers are asked.
    OrderBillingViewModel instance = newInstance(presenter.get(), analytics.get(),
        navigator.get(), store.get(), logger.get());
    // Resources, LogoutUseCase and ChuckerCollector are handed over wrapped by DoubleCheck.lazy. The other five
    // injected values are resolved with get() right here.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resources));
    RideFragmentInjector.injectImageLoader(instance, mapper.get());
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get(), and reuses that
    // value afterwards. So the logout use case and the collector are not built while the view
    // model is being assembled, unlike the five values fetched with get().
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(preferences));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(clock));
    RideFragmentInjector.injectNavigator(instance, useCase.get());
    RideFragmentInjector.injectPreferences(instance, formatter.get());
    RideFragmentInjector.injectWallet(instance, validator.get());
    RideFragmentInjector.injectRide(instance, tracker.get());
    // The instance is returned only after all eight injections succeed. An exception from any
    // provider propagates out of get(), and the partly filled view model is dropped.
    return instance;
  }

  /**
   * This can be used without the factory but sets only the five constructor arguments. Callers
   * must run the RideFragmentInjector steps themselves to get a fully populated view model.
   */
  public static OrderBillingViewModel newInstance(GetOrderBillUseCase presenter,
      GetSupportedVehicleTypeUseCase analytics,
      PerformanceBonusFeatureUseCase navigator,
      GetConfigurationUseCase store, ConfigurationRepository2 logger) {
    return new OrderBillingViewModel(presenter, analytics, navigator, store, logger);
  }
}
