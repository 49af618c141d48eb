package app.presentation.main;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.configuration2.ConfigurationRepository2;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;

import jq.e_2;
import mq.a_2;

import wallet5.InteractorProvider;

import withdrawal.WithdrawMoneyUseCase;

/**
 * Builds a WithdrawViewModel from the withdraw-money use case and ConfigurationRepository2, then
 * injects the same eight values as the sibling factories.
 */
public final class ReportFactory implements e_2<WithdrawViewModel>  {
  private final a_2<WithdrawMoneyUseCase> withdrawMoneyUseCaseProvider;

  private final a_2<ConfigurationRepository2> configurationRepository2Provider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<InteractorProvider> sessionProvider;

  private final a_2<LogoutUseCase> logoutUseCaseProvider;

  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Ten sources, stored without null checks. A null among those read with get() fails only when
   * get() runs.
   */
  public ReportFactory(a_2<WithdrawMoneyUseCase> withdrawMoneyUseCaseProvider,
      a_2<ConfigurationRepository2> configurationRepository2Provider,
      a_2<Resources> resourcesProvider, a_2<InteractorProvider> sessionProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider, a_2<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.withdrawMoneyUseCaseProvider = withdrawMoneyUseCaseProvider;
    this.configurationRepository2Provider = configurationRepository2Provider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static ReportFactory create(a_2<WithdrawMoneyUseCase> withdrawMoneyUseCaseProvider,
      a_2<ConfigurationRepository2> configurationRepository2Provider,
      a_2<Resources> resourcesProvider, a_2<InteractorProvider> sessionProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider, a_2<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new ReportFactory(withdrawMoneyUseCaseProvider, configurationRepository2Provider, resourcesProvider, sessionProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * The second parameter is named getSessionStateUseCase, but it is a ConfigurationRepository2,
   * filled from configurationRepository2Provider.
   */
  public static WithdrawViewModel newInstance(WithdrawMoneyUseCase withdrawMoneyUseCase,
      ConfigurationRepository2 getSessionStateUseCase) {
    return new WithdrawViewModel(withdrawMoneyUseCase, getSessionStateUseCase);
  }

  @Override
  public WithdrawViewModel get() {
    // Both constructor sources are read before any injection.
    WithdrawViewModel instance = newInstance(withdrawMoneyUseCaseProvider.get(), configurationRepository2Provider.get());
    // Injection comes after construction, so the constructor sees none of these values.
    RideFragmentInjector.injectResources(instance, jq.d_2.a(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, sessionProvider.get());
    // The Resources, logout and ChuckerCollector sources are passed through jq.d_2.a rather than get(); the
    // remaining five are read directly.
    RideFragmentInjector.injectSession(instance, jq.d_2.a(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, jq.d_2.a(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    // The GetSessionStateUseCase source feeds injectRide, separately from the repository passed to
    // the constructor.
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returns a new instance on each call.
    return instance;
  }
}
