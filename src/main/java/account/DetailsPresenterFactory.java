/*
 * Builds an AccountViewModel each time get() is called. The login-with-vehicle-type use case and
 * the user loader go into the constructor, and eight more dependencies are then written in through
 * RideFragmentInjector's static inject methods. All ten providers are stored as given and resolved
 * only inside get(), so building the factory does no lookups. create and the public constructor
 * are equivalent; newInstance runs only the constructor step.
 */
package account;

import android.content.res.Resources;

import app.checkout.LoginWithVehicleTypeUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.LogoutUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.user.GetSessionStateUseCase;
import app.user.UserLoader;
import app.dispatch.RideFragmentInjector;
import wallet5.InteractorProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailsPresenterFactory implements Factory<AccountViewModel> {

  private final Provider<LoginWithVehicleTypeUseCase> repository;

  private final Provider<UserLoader> provider;

  private final Provider<Resources> resources;

  private final Provider<InteractorProvider> mapper;

  private final Provider<LogoutUseCase> preferences;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock;

  private final Provider<RefreshTokenUseCase> useCase;

  private final Provider<ObservePerformanceUseCase> formatter;

  private final Provider<PasswordRefreshUseCase> validator;

  private final Provider<GetSessionStateUseCase> tracker;

  public DetailsPresenterFactory(Provider<LoginWithVehicleTypeUseCase> repository,
      Provider<UserLoader> provider, Provider<Resources> resources,
      Provider<InteractorProvider> mapper, Provider<LogoutUseCase> preferences,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock, Provider<RefreshTokenUseCase> useCase,
      Provider<ObservePerformanceUseCase> formatter,
      Provider<PasswordRefreshUseCase> validator, Provider<GetSessionStateUseCase> tracker) {
    this.repository = repository;
    this.provider = provider;
    this.resources = resources;
    this.mapper = mapper;
    this.preferences = preferences;
    this.clock = clock;
    this.useCase = useCase;
    this.formatter = formatter;
    this.validator = validator;
    this.tracker = tracker;
  }

  public static DetailsPresenterFactory create(
      Provider<LoginWithVehicleTypeUseCase> repository, Provider<UserLoader> provider,
      Provider<Resources> resources, Provider<InteractorProvider> mapper,
      Provider<LogoutUseCase> preferences, Provider<com.chuckerteam.chucker.api.ChuckerCollector> clock,
      Provider<RefreshTokenUseCase> useCase, Provider<ObservePerformanceUseCase> formatter,
      Provider<PasswordRefreshUseCase> validator, Provider<GetSessionStateUseCase> tracker) {
    return new DetailsPresenterFactory(repository, provider, resources, mapper, preferences,
        clock, useCase, formatter, validator, tracker);
  }

  @Override public AccountViewModel get() {
    // Construction must come first because the member-injection calls below need an existing
    // instance. Each get() call asks both providers again, so whether the repository and loader
    // are shared or fresh depends on their bindings, not on this factory.
    AccountViewModel instance = newInstance(repository.get(), provider.get());
    // Resources, LogoutUseCase and ChuckerCollector are passed wrapped by DoubleCheck.lazy; the rest are resolved with
    // get(). The injected set is the same as in the other view model factories.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resources));
    RideFragmentInjector.injectImageLoader(instance, mapper.get());
    // DoubleCheck.lazy calls the wrapped provider at most once, on the first Lazy.get(), and
    // returns that cached value afterwards. So the logout use case is not obtained while the view
    // model is being assembled.
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(preferences));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(clock));
    RideFragmentInjector.injectNavigator(instance, useCase.get());
    RideFragmentInjector.injectPreferences(instance, formatter.get());
    RideFragmentInjector.injectWallet(instance, validator.get());
    RideFragmentInjector.injectRide(instance, tracker.get());
    // The instance is returned only after all eight injections succeed. An exception from any
    // provider propagates out of get(), and the partly injected view model is dropped.
    return instance;
  }

  /**
   * Plain constructor call with no null checks. A caller using this without the factory gets a
   * view model whose injected members are all unset.
   */
  public static AccountViewModel newInstance(LoginWithVehicleTypeUseCase repository,
      UserLoader provider) {
    return new AccountViewModel(repository, provider);
  }
}
