package app.agreements;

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
import terms.AcceptTermsUseCase;
import wallet5.InteractorProvider;

/**
 * Builds AcceptAgreementsViewModel in two phases. The constructor takes only AcceptTermsUseCase,
 * then eight more dependencies are set through RideFragmentInjector.
 */
public final class StartupPresenterFactory implements Factory<AcceptAgreementsViewModel> {
  private final Provider<AcceptTermsUseCase> appProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> cacheProvider;

  private final Provider<LogoutUseCase> sessionProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider;

  private final Provider<RefreshTokenUseCase> analyticsProvider;

  private final Provider<ObservePerformanceUseCase> clockProvider;

  private final Provider<PasswordRefreshUseCase> routerProvider;

  private final Provider<GetSessionStateUseCase> configProvider;

  public StartupPresenterFactory(Provider<AcceptTermsUseCase> appProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> cacheProvider,
      Provider<LogoutUseCase> sessionProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider,
      Provider<RefreshTokenUseCase> analyticsProvider,
      Provider<ObservePerformanceUseCase> clockProvider,
      Provider<PasswordRefreshUseCase> routerProvider,
      Provider<GetSessionStateUseCase> configProvider) {
    this.appProvider = appProvider;
    this.resourcesProvider = resourcesProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
  }

  public static StartupPresenterFactory create(Provider<AcceptTermsUseCase> appProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> cacheProvider,
      Provider<LogoutUseCase> sessionProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> preferencesProvider,
      Provider<RefreshTokenUseCase> analyticsProvider,
      Provider<ObservePerformanceUseCase> clockProvider,
      Provider<PasswordRefreshUseCase> routerProvider,
      Provider<GetSessionStateUseCase> configProvider) {
    return new StartupPresenterFactory(appProvider, resourcesProvider, cacheProvider, sessionProvider, preferencesProvider, analyticsProvider, clockProvider, routerProvider, configProvider);
  }

  /**
   * Sets only the constructor dependency. An instance created here has none of the members that
   * get() injects afterwards.
   */
  public static AcceptAgreementsViewModel newInstance(AcceptTermsUseCase acceptTermsUseCase) {
    return new AcceptAgreementsViewModel(acceptTermsUseCase);
  }

  @Override
  public AcceptAgreementsViewModel get() {
    // Construction must come first because the inject calls write into this instance. The injected
    // values are not yet set while the constructor runs.
    AcceptAgreementsViewModel instance = newInstance(appProvider.get());
    // The resources, session and preferencesProvider suppliers are passed through DoubleCheck.lazy as
    // suppliers. The other five are resolved here with get().
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, cacheProvider.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(sessionProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(preferencesProvider));
    RideFragmentInjector.injectNavigator(instance, analyticsProvider.get());
    RideFragmentInjector.injectPreferences(instance, clockProvider.get());
    RideFragmentInjector.injectWallet(instance, routerProvider.get());
    RideFragmentInjector.injectRide(instance, configProvider.get());
    return instance;
  }
}
