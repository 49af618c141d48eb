/*
 * A Dagger factory that builds one forgot-PIN ConfigurationViewModel per get() call from nine
 * providers kept in fields. The constructor and create() only store them; nothing is resolved
 * until get(), which constructs through newInstance and then runs the RideFragmentInjector setters
 * in a fixed order. Three providers reach the view model as lazy wrappers, resolved on first use
 * and at most once each; the other six are resolved inside get().
 */
package app.forgotpin;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

import app.startup.GetConfigurationUseCase;

/**
 * Builds the forgot-PIN ConfigurationViewModel. Only GetConfigurationUseCase goes through the
 * constructor; the other eight values are set afterwards through RideFragmentInjector.
 */
public final class ConfigurationViewModel_Factory implements Factory<ConfigurationViewModel>  {
  /**
   * The only provider read before the instance exists; if its get() throws, no injection runs.
   */
  private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  /**
   * Wrapped lazily in get(), so the Resources are fetched when the view model first uses them, not
   * during construction.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Each get() call wraps this in a new lazy holder, so the memoized value is shared within one
   * view model, not across instances.
   */
  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  /**
   * This and the three sources below are read eagerly in get(), once per new view model; whether
   * they return shared objects depends on their bindings.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Sources are stored as given with no null check. A null among those read with get() fails only
   * inside get().
   */
  public ConfigurationViewModel_Factory(Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    // Assignments only; reading any provider here would resolve values before a view model is
    // requested.
    this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  /**
   * Every provider has a distinct type argument, so a reordered argument fails to compile rather
   * than wiring the wrong source.
   */
  public static ConfigurationViewModel_Factory create(Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new ConfigurationViewModel_Factory(getConfigurationUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Constructor part only. An instance built here directly lacks the injected values.
   */
  public static ConfigurationViewModel newInstance(GetConfigurationUseCase getConfigurationUseCase) {
    // Resolves nothing itself; the caller supplies the use case already obtained.
    return new ConfigurationViewModel(getConfigurationUseCase);
  }

  /**
   * If any provider throws, construction stops partway and the half-injected instance is dropped,
   * since nothing is returned.
   */
  @Override
  public ConfigurationViewModel get() {
    ConfigurationViewModel instance = newInstance(getConfigurationUseCaseProvider.get());
    // Injection runs on the constructed instance, so its constructor cannot depend on these
    // values.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // The InteractorProvider from interactorProviderProvider goes to injectImageLoader.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // The Resources, logout and ChuckerCollector sources are passed wrapped by dagger.internal.DoubleCheck.lazy; the others are read
    // with get().
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // injectNavigator receives the RefreshTokenUseCase and injectPreferences the
    // ObservePerformanceUseCase; each setter takes exactly the type its provider yields.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    // injectWallet receives the PasswordRefreshUseCase and injectRide the GetSessionStateUseCase.
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returns a new instance on every call.
    return instance;
  }
}
