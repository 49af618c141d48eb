package app.pin;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;
import jq.d_2;
import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

/**
 * PinConfirmViewModel has a no-argument constructor, so every dependency it receives from this
 * factory arrives by member injection after construction.
 */
public final class ResourceFactory implements e_2<PinConfirmViewModel> {
  private final a_2<Resources> resourcesProvider;

  private final a_2<InteractorProvider> accountProvider;

  private final a_2<LogoutUseCase> sessionProvider;

  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider;

  private final a_2<RefreshTokenUseCase> analyticsProvider;

  private final a_2<ObservePerformanceUseCase> clockProvider;

  private final a_2<PasswordRefreshUseCase> routerProvider;

  private final a_2<GetSessionStateUseCase> configProvider;

  public ResourceFactory(a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> accountProvider, a_2<LogoutUseCase> sessionProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider,
      a_2<RefreshTokenUseCase> analyticsProvider,
      a_2<ObservePerformanceUseCase> clockProvider,
      a_2<PasswordRefreshUseCase> routerProvider,
      a_2<GetSessionStateUseCase> configProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
  }

  public static ResourceFactory create(a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> accountProvider, a_2<LogoutUseCase> sessionProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider,
      a_2<RefreshTokenUseCase> analyticsProvider,
      a_2<ObservePerformanceUseCase> clockProvider,
      a_2<PasswordRefreshUseCase> routerProvider,
      a_2<GetSessionStateUseCase> configProvider) {
    return new ResourceFactory(resourcesProvider, accountProvider, sessionProvider, preferencesProvider, analyticsProvider, clockProvider, routerProvider, configProvider);
  }

  /**
   * Returns a view model with none of the eight injected members set. Only get() fills them in.
   */
  public static PinConfirmViewModel newInstance() {
    return new PinConfirmViewModel();
  }

  @Override
  public PinConfirmViewModel get() {
    // Must come before the inject calls, which all target this instance.
    PinConfirmViewModel instance = newInstance();
    // The resources, session and preferences suppliers go through d_2.a as suppliers. The other
    // five are resolved with get() for each new instance.
    RideFragmentInjector.injectResources(instance, d_2.a(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, accountProvider.get());
    RideFragmentInjector.injectSession(instance, d_2.a(sessionProvider));
    RideFragmentInjector.injectAnalytics(instance, d_2.a(preferencesProvider));
    RideFragmentInjector.injectNavigator(instance, analyticsProvider.get());
    RideFragmentInjector.injectPreferences(instance, clockProvider.get());
    RideFragmentInjector.injectWallet(instance, routerProvider.get());
    RideFragmentInjector.injectRide(instance, configProvider.get());
    return instance;
  }
}
