/*
 * Dagger factory that builds OrderHistoryViewModel in two steps: newInstance runs the constructor
 * with three use cases, then get sets eight further members through RideFragmentInjector's static
 * methods. The factory keeps only Providers and calls them on each get; whether that yields new
 * objects depends on the bindings behind them. Three of the eight members are wrapped in
 * DoubleCheck.lazy, so their providers run only when the view model first reads them.
 */
package app.order2;

import android.content.res.Resources;
import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.order.usecase.GetOrderHistoryUseCase;
import app.startup.GetConfigurationUseCase;
import app.startup.PerformanceBonusFeatureUseCase;
import app.user.GetSessionStateUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Builds the order detail screen's view model with the members every BaseViewModel gets.
 */
public final class OrderHistoryViewModelFactory implements Factory<OrderHistoryViewModel> {
  /**
   * No provider is called in the constructor; the dependencies are resolved only when get runs.
   */
  private final Provider<GetOrderHistoryUseCase> orderHistoryProvider;
  private final Provider<GetConfigurationUseCase> configurationProvider;
  private final Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<InteractorProvider> interactorProvider;
  private final Provider<LogoutUseCase> logoutUseCaseProvider;
  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;
  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;
  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * create passes its arguments here positionally, in this same order.
   */
  public OrderHistoryViewModelFactory(Provider<GetOrderHistoryUseCase> orderHistoryProvider,
      Provider<GetConfigurationUseCase> configurationProvider,
      Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.orderHistoryProvider = orderHistoryProvider;
    this.configurationProvider = configurationProvider;
    this.performanceBonusFeatureUseCaseProvider = performanceBonusFeatureUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order;
   * each call makes a new factory.
   */
  public static OrderHistoryViewModelFactory create(Provider<GetOrderHistoryUseCase> orderHistoryProvider,
      Provider<GetConfigurationUseCase> configurationProvider,
      Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new OrderHistoryViewModelFactory(orderHistoryProvider, configurationProvider, performanceBonusFeatureUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  @Override
  public OrderHistoryViewModel get() {
    // Only the first three values reach the constructor. All others are set afterwards, so the
    // view model's constructor and init blocks cannot use them yet.
    OrderHistoryViewModel instance = newInstance(orderHistoryProvider.get(), configurationProvider.get(), performanceBonusFeatureUseCaseProvider.get());
    // DoubleCheck.lazy gives a Lazy that calls the provider on its first get and returns that same
    // value after. Resources, logout and the collector are deferred this way.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // The other five values are fetched here, before get returns, in the order of these lines.
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Each get returns a separate view model with its own set of members.
    return instance;
  }

  /**
   * Runs the constructor only, so a view model made here lacks the eight members that get sets.
   */
  public static OrderHistoryViewModel newInstance(GetOrderHistoryUseCase orderHistory, GetConfigurationUseCase configuration, PerformanceBonusFeatureUseCase performanceBonusFeatureUseCase) {
    return new OrderHistoryViewModel(orderHistory, configuration, performanceBonusFeatureUseCase);
  }
}
