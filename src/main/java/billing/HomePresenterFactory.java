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

import jq.d_2;
import jq.e_2;
import mq.a_2;

/**
 * Builds OrderBillingViewModel in two stages: five dependencies through the constructor, then
 * eight more set by RideFragmentInjector. Every get() makes a new view model.
 */
public final class HomePresenterFactory implements e_2<OrderBillingViewModel> {

  private final a_2<GetOrderBillUseCase> presenter;

  private final a_2<GetSupportedVehicleTypeUseCase> analytics;

  private final a_2<PerformanceBonusFeatureUseCase> navigator;

  private final a_2<GetConfigurationUseCase> store;

  private final a_2<ConfigurationRepository2> logger;

  private final a_2<Resources> resources;

  private final a_2<InteractorProvider> mapper;

  private final a_2<LogoutUseCase> preferences;

  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> clock;

  private final a_2<RefreshTokenUseCase> useCase;

  private final a_2<ObservePerformanceUseCase> formatter;

  private final a_2<PasswordRefreshUseCase> validator;

  private final a_2<GetSessionStateUseCase> tracker;

  /**
   * Each provider feeds the injector call that takes its type, whatever the field is named; for
   * example, clock goes to injectAnalytics and useCase to injectNavigator.
   */
  public HomePresenterFactory(a_2<GetOrderBillUseCase> presenter,
      a_2<GetSupportedVehicleTypeUseCase> analytics,
      a_2<PerformanceBonusFeatureUseCase> navigator,
      a_2<GetConfigurationUseCase> store, a_2<ConfigurationRepository2> logger,
      a_2<Resources> resources, a_2<InteractorProvider> mapper,
      a_2<LogoutUseCase> preferences, a_2<com.chuckerteam.chucker.api.ChuckerCollector> clock,
      a_2<RefreshTokenUseCase> useCase, a_2<ObservePerformanceUseCase> formatter,
      a_2<PasswordRefreshUseCase> validator, a_2<GetSessionStateUseCase> tracker) {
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

  public static HomePresenterFactory create(a_2<GetOrderBillUseCase> presenter,
      a_2<GetSupportedVehicleTypeUseCase> analytics,
      a_2<PerformanceBonusFeatureUseCase> navigator,
      a_2<GetConfigurationUseCase> store, a_2<ConfigurationRepository2> logger,
      a_2<Resources> resources, a_2<InteractorProvider> mapper,
      a_2<LogoutUseCase> preferences, a_2<com.chuckerteam.chucker.api.ChuckerCollector> clock,
      a_2<RefreshTokenUseCase> useCase, a_2<ObservePerformanceUseCase> formatter,
      a_2<PasswordRefreshUseCase> validator, a_2<GetSessionStateUseCase> tracker) {
    return new HomePresenterFactory(presenter, analytics, navigator, store, logger, resources,
        mapper, preferences, clock, useCase, formatter, validator, tracker);
  }

  @Override public OrderBillingViewModel get() {
    // Constructor arguments are resolved first. The injected members are still unset while the
    // OrderBillingViewModel constructor runs, so it must not read them.
    OrderBillingViewModel instance = newInstance(presenter.get(), analytics.get(),
        navigator.get(), store.get(), logger.get());
    // Resources, LogoutUseCase and ChuckerCollector are handed over wrapped by d_2.a. The other five
    // injected values are resolved with get() right here.
    RideFragmentInjector.injectResources(instance, d_2.a(resources));
    RideFragmentInjector.injectImageLoader(instance, mapper.get());
    RideFragmentInjector.injectSession(instance, d_2.a(preferences));
    RideFragmentInjector.injectAnalytics(instance, d_2.a(clock));
    RideFragmentInjector.injectNavigator(instance, useCase.get());
    RideFragmentInjector.injectPreferences(instance, formatter.get());
    RideFragmentInjector.injectWallet(instance, validator.get());
    RideFragmentInjector.injectRide(instance, tracker.get());
    return instance;
  }

  /**
   * Takes only the constructor dependencies. A view model built this way has none of the eight
   * injected members set.
   */
  public static OrderBillingViewModel newInstance(GetOrderBillUseCase presenter,
      GetSupportedVehicleTypeUseCase analytics,
      PerformanceBonusFeatureUseCase navigator,
      GetConfigurationUseCase store, ConfigurationRepository2 logger) {
    return new OrderBillingViewModel(presenter, analytics, navigator, store, logger);
  }
}
