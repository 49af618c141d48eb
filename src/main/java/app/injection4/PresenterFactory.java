package app.injection4;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.dispatch.RideFragmentInjector;
import app.di.mapper.ObservePerformanceUseCase;
import app.ridestatus2.SendServiceUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import realtimestatus.UpdateStatusUseCase;

import wallet5.InteractorProvider;

/**
 * Factory that builds a DropOffViewModel. Two dependencies go through the constructor and eight
 * are set afterwards by RideFragmentInjector, so a new dependency must go into the constructor,
 * create and get consistently.
 */
public final class PresenterFactory implements dagger.internal.Factory<DropOffViewModel> {
  private final Provider<SendServiceUseCase> appStateProvider;

  private final Provider<UpdateStatusUseCase> settingsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> preferencesProvider;

  private final Provider<LogoutUseCase> navigationProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

  private final Provider<RefreshTokenUseCase> ioExecutorProvider;

  private final Provider<ObservePerformanceUseCase> clockProvider;

  private final Provider<PasswordRefreshUseCase> repositoryProvider;

  private final Provider<GetSessionStateUseCase> toolbarProvider;

  /**
   * Stores the providers only. Nothing is resolved until get(), so each get() call reads the
   * providers afresh.
   */
  public PresenterFactory(Provider<SendServiceUseCase> appStateProvider,
      Provider<UpdateStatusUseCase> settingsProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> preferencesProvider,
      Provider<LogoutUseCase> navigationProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      Provider<RefreshTokenUseCase> ioExecutorProvider,
      Provider<ObservePerformanceUseCase> clockProvider,
      Provider<PasswordRefreshUseCase> repositoryProvider,
      Provider<GetSessionStateUseCase> toolbarProvider) {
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
    // Resources, navigationProvider and analyticsProvider are handed over wrapped by DoubleCheck.lazy rather
    // than resolved with get(), unlike the other five.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, preferencesProvider.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(navigationProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    RideFragmentInjector.injectNavigator(instance, ioExecutorProvider.get());
    RideFragmentInjector.injectPreferences(instance, clockProvider.get());
    RideFragmentInjector.injectWallet(instance, repositoryProvider.get());
    RideFragmentInjector.injectRide(instance, toolbarProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same ten providers, in the same order, as the constructor.
   */
  public static PresenterFactory create(Provider<SendServiceUseCase> appStateProvider,
      Provider<UpdateStatusUseCase> settingsProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> preferencesProvider,
      Provider<LogoutUseCase> navigationProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
      Provider<RefreshTokenUseCase> ioExecutorProvider,
      Provider<ObservePerformanceUseCase> clockProvider,
      Provider<PasswordRefreshUseCase> repositoryProvider,
      Provider<GetSessionStateUseCase> toolbarProvider) {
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
