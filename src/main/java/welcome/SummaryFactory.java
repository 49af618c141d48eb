/*
 * Creates a WelcomeViewModel on each get() call from one constructor dependency, the
 * EnvironmentManager, followed by eight member injections through RideFragmentInjector. The
 * providers are held unresolved until get(), so each call looks them up again and returns a new
 * view model. create matches the constructor argument for argument, while newInstance runs only
 * the constructor step.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SummaryFactory implements Factory<WelcomeViewModel> {

  /**
   * Only this provider feeds the constructor; the other eight fields below are used solely for
   * member injection.
   */
  private final Provider<EnvironmentManager> api;

  private final Provider<Resources> resources;

  private final Provider<InteractorProvider> mapper;

  private final Provider<LogoutUseCase> preferences;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock;

  private final Provider<RefreshTokenUseCase> useCase;

  private final Provider<ObservePerformanceUseCase> formatter;

  private final Provider<PasswordRefreshUseCase> validator;

  private final Provider<GetSessionStateUseCase> tracker;

  public SummaryFactory(Provider<EnvironmentManager> api, Provider<Resources> resources,
      Provider<InteractorProvider> mapper, Provider<LogoutUseCase> preferences,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock, Provider<RefreshTokenUseCase> useCase,
      Provider<ObservePerformanceUseCase> formatter,
      Provider<PasswordRefreshUseCase> validator, Provider<GetSessionStateUseCase> tracker) {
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

  public static SummaryFactory create(Provider<EnvironmentManager> api,
      Provider<Resources> resources, Provider<InteractorProvider> mapper,
      Provider<LogoutUseCase> preferences, Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock,
      Provider<RefreshTokenUseCase> useCase, Provider<ObservePerformanceUseCase> formatter,
      Provider<PasswordRefreshUseCase> validator, Provider<GetSessionStateUseCase> tracker) {
    return new SummaryFactory(api, resources, mapper, preferences, clock, useCase, formatter,
        validator, tracker);
  }

  @Override public WelcomeViewModel get() {
    // The view model must exist before anything can be injected, so the constructor runs first
    // with a freshly resolved EnvironmentManager.
    WelcomeViewModel instance = newInstance(api.get());
    // Resources, LogoutUseCase and ChuckerCollector go in wrapped by DoubleCheck.lazy; the other injected values are
    // resolved with get().
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resources));
    RideFragmentInjector.injectImageLoader(instance, mapper.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(preferences));
    // The lazy wrappers defer the logout use case and the collector. Each provider is called once,
    // on the first Lazy.get(), and that value is reused after.
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(clock));
    RideFragmentInjector.injectNavigator(instance, useCase.get());
    RideFragmentInjector.injectPreferences(instance, formatter.get());
    RideFragmentInjector.injectWallet(instance, validator.get());
    RideFragmentInjector.injectRide(instance, tracker.get());
    // Any exception from a provider leaves get() before this point, so a half-injected view model
    // is never handed out.
    return instance;
  }

  /**
   * The constructor call alone leaves all eight RideFragmentInjector members unset.
   */
  public static WelcomeViewModel newInstance(EnvironmentManager api) {
    return new WelcomeViewModel(api);
  }
}
