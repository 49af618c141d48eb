package welcome;

import android.content.res.Resources;

import app.checkout.PasswordRefreshUseCase;
import app.checkout.LogoutUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.user.GetSessionStateUseCase;
import app.dispatch.RideFragmentInjector;
import app.provision.injection.EnvironmentManager;
import wallet5.InteractorProvider;

import jq.d_2;
import jq.e_2;
import mq.a_2;

/**
 * Builds WelcomeViewModel from an EnvironmentManager, then sets eight more members through
 * RideFragmentInjector. Every get() makes a new view model.
 */
public final class SummaryFactory implements e_2<WelcomeViewModel> {

  private final a_2<EnvironmentManager> api;

  private final a_2<Resources> resources;

  private final a_2<InteractorProvider> mapper;

  private final a_2<LogoutUseCase> preferences;

  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> clock;

  private final a_2<RefreshTokenUseCase> useCase;

  private final a_2<ObservePerformanceUseCase> formatter;

  private final a_2<PasswordRefreshUseCase> validator;

  private final a_2<GetSessionStateUseCase> tracker;

  public SummaryFactory(a_2<EnvironmentManager> api, a_2<Resources> resources,
      a_2<InteractorProvider> mapper, a_2<LogoutUseCase> preferences,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> clock, a_2<RefreshTokenUseCase> useCase,
      a_2<ObservePerformanceUseCase> formatter,
      a_2<PasswordRefreshUseCase> validator, a_2<GetSessionStateUseCase> tracker) {
    this.api = api;
    this.resources = resources;
    this.mapper = mapper;
    this.preferences = preferences;
    this.clock = clock;
    this.useCase = useCase;
    this.formatter = formatter;
    this.validator = validator;
    this.tracker = tracker;
  }

  public static SummaryFactory create(a_2<EnvironmentManager> api,
      a_2<Resources> resources, a_2<InteractorProvider> mapper,
      a_2<LogoutUseCase> preferences, a_2<com.chuckerteam.chucker.api.ChuckerCollector> clock,
      a_2<RefreshTokenUseCase> useCase, a_2<ObservePerformanceUseCase> formatter,
      a_2<PasswordRefreshUseCase> validator, a_2<GetSessionStateUseCase> tracker) {
    return new SummaryFactory(api, resources, mapper, preferences, clock, useCase, formatter,
        validator, tracker);
  }

  @Override public WelcomeViewModel get() {
    // The EnvironmentManager is resolved and the constructor runs before any member is injected,
    // so the constructor must not read them.
    WelcomeViewModel instance = newInstance(api.get());
    // Resources, LogoutUseCase and ChuckerCollector go in wrapped by d_2.a; the other injected values are
    // resolved with get().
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
   * Only the constructor dependency is supplied; members injected in get() stay unset.
   */
  public static WelcomeViewModel newInstance(EnvironmentManager api) {
    return new WelcomeViewModel(api);
  }
}
