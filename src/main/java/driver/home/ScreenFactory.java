/*
 * Assembles a DriverHomeViewModel in two stages. get() first resolves thirteen providers and
 * passes them to newInstance, which calls the constructor; it then hands eight more values to
 * RideFragmentInjector's static methods, which set them on the finished instance. The constructor
 * only stores all twenty-one providers, so nothing is resolved until get() runs. Each get()
 * produces a new view model along with new lazy wrappers, and the factory keeps no state between
 * calls.
 */
package driver.home;

import android.content.res.Resources;
import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.dispatch.RideFragmentInjector;
import app.di.mapper.ObservePerformanceUseCase;
import app.account.NewsFetcher;
import app.configuration2.ConfigurationRepository2;
import app.startup.DebtModeUseCase;
import app.startup.PerformanceBonusFeatureUseCase;
import app.ridestatus2.ServiceTypesObserver;
import app.user.GetSessionStateUseCase;
import app.user.GetUserUseCase;
import analytics.CompositeAnalytics;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import performance2.PerformanceFetchUseCase;
import performance2.PerformanceListUseCase;
import realtimestatus.ObserveRealTimeStatusUseCase;
import usecase.UserUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;
import wallet3.IsWalletInterestEnabledUseCase;
import wallet5.InteractorProvider;

public final class ScreenFactory implements Factory<DriverHomeViewModel> {
  /**
   * The first thirteen fields feed the constructor through newInstance, in this declaration order;
   * the remaining eight feed member injection after construction.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PerformanceFetchUseCase> performanceFetchUseCaseProvider;

  private final Provider<NewsFetcher> newsFetcherProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider;

  private final Provider<DebtModeUseCase> debtModeUseCaseProvider;

  private final Provider<IsWalletInterestEnabledUseCase> isWalletInterestEnabledUseCaseProvider;

  private final Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider;

  private final Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider;

  private final Provider<PerformanceListUseCase> performanceListUseCaseProvider;

  private final Provider<ServiceTypesObserver> serviceTypesObserverProvider;

  private final Provider<CompositeAnalytics> analyticsProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  /**
   * This field and every one below it reach the view model only after construction, so
   * DriverHomeViewModel's constructor can never depend on them.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Stores providers only and calls none, so building the factory cannot fail because of a
   * dependency; failures appear later, during get().
   */
  public ScreenFactory(Provider<UserUseCase> userUseCaseProvider,
      Provider<PerformanceFetchUseCase> performanceFetchUseCaseProvider,
      Provider<NewsFetcher> newsFetcherProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider,
      Provider<DebtModeUseCase> debtModeUseCaseProvider,
      Provider<IsWalletInterestEnabledUseCase> isWalletInterestEnabledUseCaseProvider,
      Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider,
      Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider,
      Provider<PerformanceListUseCase> performanceListUseCaseProvider,
      Provider<ServiceTypesObserver> serviceTypesObserverProvider,
      Provider<CompositeAnalytics> analyticsProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    // Plain assignments with no null checks; a null provider is not detected here.
    this.userUseCaseProvider = userUseCaseProvider;
    this.performanceFetchUseCaseProvider = performanceFetchUseCaseProvider;
    this.newsFetcherProvider = newsFetcherProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.observeRealTimeStatusUseCaseProvider = observeRealTimeStatusUseCaseProvider;
    this.debtModeUseCaseProvider = debtModeUseCaseProvider;
    this.isWalletInterestEnabledUseCaseProvider = isWalletInterestEnabledUseCaseProvider;
    this.getSupportedVehicleTypeUseCaseProvider = getSupportedVehicleTypeUseCaseProvider;
    this.performanceBonusFeatureUseCaseProvider = performanceBonusFeatureUseCaseProvider;
    this.performanceListUseCaseProvider = performanceListUseCaseProvider;
    this.serviceTypesObserverProvider = serviceTypesObserverProvider;
    this.analyticsProvider = analyticsProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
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
   * Holds no state between calls: every get() builds a full new set of wrappers and a new view
   * model.
   */
  @Override
  public DriverHomeViewModel get() {
    // All thirteen providers are called in argument order before the view model exists; an
    // exception from any one aborts get(), nothing is built, and no later provider is called.
    DriverHomeViewModel instance = newInstance(userUseCaseProvider.get(), performanceFetchUseCaseProvider.get(), newsFetcherProvider.get(), getUserUseCaseProvider.get(), observeRealTimeStatusUseCaseProvider.get(), debtModeUseCaseProvider.get(), isWalletInterestEnabledUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get(), performanceBonusFeatureUseCaseProvider.get(), performanceListUseCaseProvider.get(), serviceTypesObserverProvider.get(), analyticsProvider.get(), configurationRepositoryProvider.get());
    // Members are set only after construction, so the view model's constructor and initializers
    // cannot use any of these eight values. Resources, LogoutUseCase and the ChuckerCollector value are
    // wrapped in DoubleCheck.lazy and built on first use. The other five are resolved right now.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    // Because this provider is called eagerly, a failure in it surfaces inside get(), whereas the
    // lazy Resources wrapper fails only when the view model first uses it.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // The injector method decides where a value lands, not the provider's name. The LogoutUseCase
    // provider feeds injectSession, and the ChuckerCollector provider feeds injectAnalytics.
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // Each DoubleCheck.lazy wrapper is created per get(), so two view models each resolve their
    // own value on first use, even from the same provider, unless that provider is itself scoped.
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    // This call and the next three resolve their providers now, one after another, so any side
    // effects or exceptions from those providers happen inside get().
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    // The instance is returned only after all eight members are set, so a normal return from get()
    // never gives out a partly injected view model.
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, with the same argument order; it adds no caching or scoping.
   */
  public static ScreenFactory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<PerformanceFetchUseCase> performanceFetchUseCaseProvider,
      Provider<NewsFetcher> newsFetcherProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider,
      Provider<DebtModeUseCase> debtModeUseCaseProvider,
      Provider<IsWalletInterestEnabledUseCase> isWalletInterestEnabledUseCaseProvider,
      Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider,
      Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider,
      Provider<PerformanceListUseCase> performanceListUseCaseProvider,
      Provider<ServiceTypesObserver> serviceTypesObserverProvider,
      Provider<CompositeAnalytics> analyticsProvider,
      Provider<ConfigurationRepository2> configurationRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new ScreenFactory(userUseCaseProvider, performanceFetchUseCaseProvider, newsFetcherProvider, getUserUseCaseProvider, observeRealTimeStatusUseCaseProvider, debtModeUseCaseProvider, isWalletInterestEnabledUseCaseProvider, getSupportedVehicleTypeUseCaseProvider, performanceBonusFeatureUseCaseProvider, performanceListUseCaseProvider, serviceTypesObserverProvider, analyticsProvider, configurationRepositoryProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Takes only the constructor's thirteen values; a view model built this way has none of the
   * eight members that get() sets through RideFragmentInjector.
   */
  public static DriverHomeViewModel newInstance(UserUseCase userUseCase,
      PerformanceFetchUseCase performanceFetchUseCase, NewsFetcher newsFetcher,
      GetUserUseCase getUserUseCase, ObserveRealTimeStatusUseCase observeRealTimeStatusUseCase,
      DebtModeUseCase debtModeUseCase, IsWalletInterestEnabledUseCase isWalletInterestEnabledUseCase,
      GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase,
      PerformanceBonusFeatureUseCase performanceBonusFeatureUseCase,
      PerformanceListUseCase performanceListUseCase, ServiceTypesObserver serviceTypesObserver,
      CompositeAnalytics analytics, ConfigurationRepository2 configurationRepository) {
    // Pure pass-through: no value is checked or changed, so nulls reach the constructor unchanged.
    return new DriverHomeViewModel(userUseCase, performanceFetchUseCase, newsFetcher, getUserUseCase, observeRealTimeStatusUseCase, debtModeUseCase, isWalletInterestEnabledUseCase, getSupportedVehicleTypeUseCase, performanceBonusFeatureUseCase, performanceListUseCase, serviceTypesObserver, analytics, configurationRepository);
  }
}
