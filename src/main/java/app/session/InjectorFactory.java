package app.session;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.CheckLoginUseCase;
import app.user.GetCurrentUserUseCase;
import app.user.GetSessionStateUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import withdrawal.MobileMoneyResultUseCase;
import javax.inject.Provider;
import vehicletype.InitSupportedVehicleTypeUseCase;
import wallet5.InteractorProvider;

/**
 * Builds SessionViewModel from four constructor use cases, then sets eight more through
 * RideFragmentInjector. Each get() returns a new instance.
 */
public final class InjectorFactory implements Factory<SessionViewModel> {
  private final Provider<CheckLoginUseCase> appProvider;

  /**
   * sessionProvider and sessionProvider2 are distinct. The first supplies GetCurrentUserUseCase to
   * the constructor, and the second supplies LogoutUseCase to injectSession.
   */
  private final Provider<GetCurrentUserUseCase> sessionProvider;

  private final Provider<InitSupportedVehicleTypeUseCase> repositoryProvider;

  private final Provider<MobileMoneyResultUseCase> storeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> accountProvider;

  private final Provider<LogoutUseCase> sessionProvider2;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider;

  private final Provider<RefreshTokenUseCase> analyticsProvider;

  private final Provider<ObservePerformanceUseCase> clockProvider;

  private final Provider<PasswordRefreshUseCase> routerProvider;

  private final Provider<GetSessionStateUseCase> configProvider;

  public InjectorFactory(Provider<CheckLoginUseCase> appProvider,
      Provider<GetCurrentUserUseCase> sessionProvider,
      Provider<InitSupportedVehicleTypeUseCase> repositoryProvider,
      Provider<MobileMoneyResultUseCase> storeProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> accountProvider, Provider<LogoutUseCase> sessionProvider2,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider,
      Provider<RefreshTokenUseCase> analyticsProvider,
      Provider<ObservePerformanceUseCase> clockProvider,
      Provider<PasswordRefreshUseCase> routerProvider,
      Provider<GetSessionStateUseCase> configProvider) {
    this.appProvider = appProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.accountProvider = accountProvider;
    this.sessionProvider2 = sessionProvider2;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
  }

  public static InjectorFactory create(Provider<CheckLoginUseCase> appProvider,
      Provider<GetCurrentUserUseCase> sessionProvider,
      Provider<InitSupportedVehicleTypeUseCase> repositoryProvider,
      Provider<MobileMoneyResultUseCase> storeProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> accountProvider, Provider<LogoutUseCase> sessionProvider2,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider,
      Provider<RefreshTokenUseCase> analyticsProvider,
      Provider<ObservePerformanceUseCase> clockProvider,
      Provider<PasswordRefreshUseCase> routerProvider,
      Provider<GetSessionStateUseCase> configProvider) {
    return new InjectorFactory(appProvider, sessionProvider, repositoryProvider, storeProvider, resourcesProvider, accountProvider, sessionProvider2, preferencesProvider, analyticsProvider, clockProvider, routerProvider, configProvider);
  }

  /**
   * Static path that bypasses the factory fields. An instance from here has none of the eight
   * injected members set.
   */
  public static SessionViewModel newInstance(CheckLoginUseCase checkLoginUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      InitSupportedVehicleTypeUseCase initSupportedVehicleTypeUseCase,
      MobileMoneyResultUseCase mobileMoneyResultUseCase) {
    return new SessionViewModel(checkLoginUseCase, getCurrentUserUseCase, initSupportedVehicleTypeUseCase, mobileMoneyResultUseCase);
  }

  @Override
  public SessionViewModel get() {
    // Construct before injecting. Members set below are still unset inside SessionViewModel's
    // constructor, so the constructor cannot rely on them.
    SessionViewModel instance = newInstance(appProvider.get(), sessionProvider.get(), repositoryProvider.get(), storeProvider.get());
    // These three pass the supplier wrapped by DoubleCheck.lazy instead of a value fetched now. The remaining
    // five are fetched with get() on each call.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, accountProvider.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(sessionProvider2));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(preferencesProvider));
    RideFragmentInjector.injectNavigator(instance, analyticsProvider.get());
    RideFragmentInjector.injectPreferences(instance, clockProvider.get());
    RideFragmentInjector.injectWallet(instance, routerProvider.get());
    RideFragmentInjector.injectRide(instance, configProvider.get());
    return instance;
  }
}
