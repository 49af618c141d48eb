package app.chat2;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.dispatch.RideFragmentInjector;
import app.di.mapper.ObservePerformanceUseCase;
import app.user.GetCurrentUserUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import wallet5.InteractorProvider;

/**
 * Builds a ChatPresenter from two constructor arguments and sets eight more members by injection;
 * each get() call returns a new presenter.
 */
public final class ViewModelFactory implements Factory<ChatPresenter> {
  private final javax.inject.Provider<GetCurrentUserUseCase> repositoryProvider;

  private final javax.inject.Provider<ChatViewModel> configurationProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<InteractorProvider> mapperProvider;

  private final javax.inject.Provider<LogoutUseCase> sessionProvider;

  private final javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

  private final javax.inject.Provider<RefreshTokenUseCase> featureProvider;

  private final javax.inject.Provider<ObservePerformanceUseCase> currencyProvider;

  private final javax.inject.Provider<PasswordRefreshUseCase> localeProvider;

  private final javax.inject.Provider<GetSessionStateUseCase> serviceProvider;

  public ViewModelFactory(javax.inject.Provider<GetCurrentUserUseCase> repositoryProvider,
      javax.inject.Provider<ChatViewModel> configurationProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<InteractorProvider> mapperProvider, javax.inject.Provider<LogoutUseCase> sessionProvider,
      javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider, javax.inject.Provider<RefreshTokenUseCase> featureProvider,
      javax.inject.Provider<ObservePerformanceUseCase> currencyProvider,
      javax.inject.Provider<PasswordRefreshUseCase> localeProvider,
      javax.inject.Provider<GetSessionStateUseCase> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configurationProvider = configurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.mapperProvider = mapperProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureProvider = featureProvider;
    this.currencyProvider = currencyProvider;
    this.localeProvider = localeProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ViewModelFactory createFactory(
      javax.inject.Provider<GetCurrentUserUseCase> repositoryProvider,
      javax.inject.Provider<ChatViewModel> configurationProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<InteractorProvider> mapperProvider, javax.inject.Provider<LogoutUseCase> sessionProvider,
      javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider, javax.inject.Provider<RefreshTokenUseCase> featureProvider,
      javax.inject.Provider<ObservePerformanceUseCase> currencyProvider,
      javax.inject.Provider<PasswordRefreshUseCase> localeProvider,
      javax.inject.Provider<GetSessionStateUseCase> serviceProvider) {
    return new ViewModelFactory(repositoryProvider, configurationProvider, resourcesProvider, mapperProvider, sessionProvider, analyticsProvider, featureProvider, currencyProvider, localeProvider, serviceProvider);
  }

  /**
   * A presenter made here directly receives none of the eight injections that get() performs
   * afterwards.
   */
  public static ChatPresenter newViewModel(GetCurrentUserUseCase getCurrentUserUseCase,
      ChatViewModel chatViewModel) {
    return new ChatPresenter(getCurrentUserUseCase, chatViewModel);
  }

  @Override
  public ChatPresenter get() {
    // Only the current-user use case and ChatViewModel reach the constructor; the members injected
    // below are not yet set while it runs.
    ChatPresenter instance = newViewModel(repositoryProvider.get(), configurationProvider.get());
    // Resources, session and analytics are passed as DoubleCheck.lazy of their providers, while the other
    // five injected values are fetched now with get().
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, mapperProvider.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(sessionProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    RideFragmentInjector.injectNavigator(instance, featureProvider.get());
    RideFragmentInjector.injectPreferences(instance, currencyProvider.get());
    RideFragmentInjector.injectWallet(instance, localeProvider.get());
    RideFragmentInjector.injectRide(instance, serviceProvider.get());
    return instance;
  }
}
