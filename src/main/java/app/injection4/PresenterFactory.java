package app.injection4;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.dispatch.RideFragmentInjector;
import app.di.mapper.ObservePerformanceUseCase;
import app.ridestatus2.SendServiceUseCase;
import app.user.GetSessionStateUseCase;

import jq.d_2;

import mq.a_2;

import realtimestatus.UpdateStatusUseCase;

import wallet5.InteractorProvider;

/**
 * Factory that builds a DropOffViewModel. Two dependencies go through the constructor and eight
 * are set afterwards by RideFragmentInjector, so a new dependency must go into the constructor,
 * create and get consistently.
 */
public final class PresenterFactory implements jq.e_2<DropOffViewModel> {
  private final a_2<SendServiceUseCase> appStateProvider;

  private final a_2<UpdateStatusUseCase> settingsProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<InteractorProvider> preferencesProvider;

  private final a_2<LogoutUseCase> navigationProvider;

  private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

  private final a_2<RefreshTokenUseCase> ioExecutorProvider;

  private final a_2<ObservePerformanceUseCase> clockProvider;

  private final a_2<PasswordRefreshUseCase> repositoryProvider;

  private final a_2<GetSessionStateUseCase> toolbarProvider;

  /**
   * Stores the providers only. Nothing is resolved until get(), so each get() call reads the
   * providers afresh.
   */
  public PresenterFactory(a_2<SendServiceUseCase> appStateProvider,
      a_2<UpdateStatusUseCase> settingsProvider, a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> preferencesProvider,
      a_2<LogoutUseCase> navigationProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      a_2<RefreshTokenUseCase> ioExecutorProvider,
      a_2<ObservePerformanceUseCase> clockProvider,
      a_2<PasswordRefreshUseCase> repositoryProvider,
      a_2<GetSessionStateUseCase> toolbarProvider) {
    this.appStateProvider = appStateProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigationProvider = navigationProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioExecutorProvider = ioExecutorProvider;
    this.clockProvider = clockProvider;
    this.repositoryProvider = repositoryProvider;
    this.toolbarProvider = toolbarProvider;
  }

  @Override
  public DropOffViewModel get() {
    // Every call constructs a new instance; nothing here caches it. Only the two constructor
    // arguments exist while the DropOffViewModel constructor runs, so it must not use any injected
    // member.
    DropOffViewModel instance =
        newInstance(
            appStateProvider.get(), settingsProvider.get());
    // Resources, navigationProvider and analyticsProvider are handed over wrapped by d_2.a rather
    // than resolved with get(), unlike the other five.
    RideFragmentInjector.injectResources(instance, d_2.a(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, preferencesProvider.get());
    RideFragmentInjector.injectSession(instance, d_2.a(navigationProvider));
    RideFragmentInjector.injectAnalytics(instance, d_2.a(analyticsProvider));
    RideFragmentInjector.injectNavigator(instance, ioExecutorProvider.get());
    RideFragmentInjector.injectPreferences(instance, clockProvider.get());
    RideFragmentInjector.injectWallet(instance, repositoryProvider.get());
    RideFragmentInjector.injectRide(instance, toolbarProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same ten providers, in the same order, as the constructor.
   */
  public static PresenterFactory create(a_2<SendServiceUseCase> appStateProvider,
      a_2<UpdateStatusUseCase> settingsProvider, a_2<Resources> resourcesProvider,
      a_2<InteractorProvider> preferencesProvider,
      a_2<LogoutUseCase> navigationProvider,
      a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      a_2<RefreshTokenUseCase> ioExecutorProvider,
      a_2<ObservePerformanceUseCase> clockProvider,
      a_2<PasswordRefreshUseCase> repositoryProvider,
      a_2<GetSessionStateUseCase> toolbarProvider) {
    return new PresenterFactory(
        appStateProvider,
        settingsProvider,
        resourcesProvider,
        preferencesProvider,
        navigationProvider,
        analyticsProvider,
        ioExecutorProvider,
        clockProvider,
        repositoryProvider,
        toolbarProvider);
  }

  /**
   * Builds the view model without member injection. Callers that use it directly get none of the
   * eight injected dependencies.
   */
  public static DropOffViewModel newInstance(SendServiceUseCase appState,
      UpdateStatusUseCase settings) {
    return new DropOffViewModel(appState, settings);
  }
}
