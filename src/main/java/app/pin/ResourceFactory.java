package app.pin;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * PinConfirmViewModel has a no-argument constructor, so every dependency it receives from this
 * factory arrives by member injection after construction.
 */
public final class ResourceFactory implements Factory<PinConfirmViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> accountProvider;

  private final Provider<LogoutUseCase> sessionProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider;

  private final Provider<RefreshTokenUseCase> analyticsProvider;

  private final Provider<ObservePerformanceUseCase> clockProvider;

  private final Provider<PasswordRefreshUseCase> routerProvider;

  private final Provider<GetSessionStateUseCase> configProvider;

  public ResourceFactory(Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> accountProvider, Provider<LogoutUseCase> sessionProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider,
      Provider<RefreshTokenUseCase> analyticsProvider,
      Provider<ObservePerformanceUseCase> clockProvider,
      Provider<PasswordRefreshUseCase> routerProvider,
      Provider<GetSessionStateUseCase> configProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
  }

  public static ResourceFactory create(Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> accountProvider, Provider<LogoutUseCase> sessionProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider,
      Provider<RefreshTokenUseCase> analyticsProvider,
      Provider<ObservePerformanceUseCase> clockProvider,
      Provider<PasswordRefreshUseCase> routerProvider,
      Provider<GetSessionStateUseCase> configProvider) {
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
    // The resources, session and preferences suppliers go through DoubleCheck.lazy as suppliers. The other
    // five are resolved with get() for each new instance.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, accountProvider.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(sessionProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(preferencesProvider));
    RideFragmentInjector.injectNavigator(instance, analyticsProvider.get());
    RideFragmentInjector.injectPreferences(instance, clockProvider.get());
    RideFragmentInjector.injectWallet(instance, routerProvider.get());
    RideFragmentInjector.injectRide(instance, configProvider.get());
    return instance;
  }
}
