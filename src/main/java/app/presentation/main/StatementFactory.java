package app.presentation.main;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.startup.GetConfigurationUseCase;
import app.user.GetSessionStateUseCase;

import jq.e_2;
import mq.a_2;

import wallet5.InteractorProvider;

/**
 * Builds a WithdrawFeaturesViewModel. Only GetConfigurationUseCase goes through the constructor;
 * the remaining eight sources are applied afterwards through RideFragmentInjector.
 */
public final class StatementFactory implements e_2<WithdrawFeaturesViewModel>  {
  private final a_2<GetConfigurationUseCase> configurationUseCaseProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<InteractorProvider> sessionProvider;

  private final a_2<LogoutUseCase> logoutUseCaseProvider;

  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public StatementFactory(a_2<GetConfigurationUseCase> configurationUseCaseProvider,
      a_2<Resources> resourcesProvider, a_2<InteractorProvider> sessionProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider, a_2<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.configurationUseCaseProvider = configurationUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static StatementFactory create(
      a_2<GetConfigurationUseCase> configurationUseCaseProvider,
      a_2<Resources> resourcesProvider, a_2<InteractorProvider> sessionProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new StatementFactory(configurationUseCaseProvider, resourcesProvider, sessionProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Constructor part only. The instance has none of the injected values.
   */
  public static WithdrawFeaturesViewModel newInstance(
      GetConfigurationUseCase configurationUseCase) {
    return new WithdrawFeaturesViewModel(configurationUseCase);
  }

  @Override
  public WithdrawFeaturesViewModel get() {
    // The configuration source is read before any injected source.
    WithdrawFeaturesViewModel instance = newInstance(configurationUseCaseProvider.get());
    // Every injection runs on the fully constructed instance, so its constructor must not need
    // these values.
    RideFragmentInjector.injectResources(instance, jq.d_2.a(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, sessionProvider.get());
    // The Resources, logout and ChuckerCollector sources are passed through jq.d_2.a instead of get(). Keep
    // that form for these three when changing this sequence.
    RideFragmentInjector.injectSession(instance, jq.d_2.a(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, jq.d_2.a(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returns a new instance every time get() is called.
    return instance;
  }
}
