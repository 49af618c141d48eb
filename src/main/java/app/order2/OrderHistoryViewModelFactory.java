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
import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

/**
 * Builds the order detail screen's view model with the members every BaseViewModel gets.
 */
public final class OrderHistoryViewModelFactory implements e_2<OrderHistoryViewModel> {
  private final a_2<GetOrderHistoryUseCase> orderHistoryProvider;
  private final a_2<GetConfigurationUseCase> configurationProvider;
  private final a_2<PerformanceBonusFeatureUseCase> pointsSystemEnabledProvider;
  private final a_2<Resources> resourcesProvider;
  private final a_2<InteractorProvider> interactorProvider;
  private final a_2<LogoutUseCase> logoutUseCaseProvider;
  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;
  private final a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider;
  private final a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;
  private final a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public OrderHistoryViewModelFactory(a_2<GetOrderHistoryUseCase> orderHistoryProvider,
      a_2<GetConfigurationUseCase> configurationProvider,
      a_2<PerformanceBonusFeatureUseCase> pointsSystemEnabledProvider,
      a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> interactorProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.orderHistoryProvider = orderHistoryProvider;
    this.configurationProvider = configurationProvider;
    this.pointsSystemEnabledProvider = pointsSystemEnabledProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static OrderHistoryViewModelFactory create(a_2<GetOrderHistoryUseCase> orderHistoryProvider,
      a_2<GetConfigurationUseCase> configurationProvider,
      a_2<PerformanceBonusFeatureUseCase> pointsSystemEnabledProvider,
      a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> interactorProvider,
      a_2<LogoutUseCase> logoutUseCaseProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      a_2<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      a_2<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      a_2<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      a_2<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new OrderHistoryViewModelFactory(orderHistoryProvider, configurationProvider, pointsSystemEnabledProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, analyticsProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  @Override
  public OrderHistoryViewModel get() {
    OrderHistoryViewModel instance = newInstance(orderHistoryProvider.get(), configurationProvider.get(), pointsSystemEnabledProvider.get());
    RideFragmentInjector.injectResources(instance, jq.d_2.a(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    RideFragmentInjector.injectSession(instance, jq.d_2.a(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, jq.d_2.a(analyticsProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    return instance;
  }

  public static OrderHistoryViewModel newInstance(GetOrderHistoryUseCase orderHistory, GetConfigurationUseCase configuration, PerformanceBonusFeatureUseCase pointsSystemEnabled) {
    return new OrderHistoryViewModel(orderHistory, configuration, pointsSystemEnabled);
  }
}
