/*
 * Builds a DropOffViewModel on demand for a Dagger-style graph. The ten providers given to the
 * constructor or to create are kept as fields. Each call to get() builds the view model through
 * newInstance with the two constructor dependencies, then hands the other eight values to
 * RideFragmentInjector one at a time before returning it. Nothing is cached here, so every get()
 * returns a new instance and asks each provider again. Whether the dependencies themselves are
 * shared depends on how those providers are scoped.
 */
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
 * Implements dagger.internal.Factory, so the graph can use it as a provider of DropOffViewModel.
 * Its only state is the set of final provider fields.
 */
public final class PresenterFactory implements dagger.internal.Factory<DropOffViewModel> {
  private final Provider<SendServiceUseCase> sendServiceUseCaseProvider;

  private final Provider<UpdateStatusUseCase> updateStatusUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Only stores the providers. None of them is queried until get(), so building the factory never
   * creates a dependency.
   */
  public PresenterFactory(Provider<SendServiceUseCase> sendServiceUseCaseProvider,
      Provider<UpdateStatusUseCase> updateStatusUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.sendServiceUseCaseProvider = sendServiceUseCaseProvider;
    this.updateStatusUseCaseProvider = updateStatusUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  @Override
  public DropOffViewModel get() {
    // Construction comes first and the eight inject calls run only after the DropOffViewModel
    // constructor has returned, so the object is complete only at the return below.
    DropOffViewModel instance =
        newInstance(
            sendServiceUseCaseProvider.get(), updateStatusUseCaseProvider.get());
    // Resources, logoutUseCaseProvider and chuckerCollectorProvider are handed over wrapped by DoubleCheck.lazy rather
    // than resolved with get(), unlike the other five.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // Each DoubleCheck.lazy wrapper creates its value on the first Lazy.get() and reuses it after
    // that. A new wrapper is made on every call to this method, so the cached value belongs to
    // this one view model.
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same ten providers in the same order as the constructor.
   * Every parameter has a distinct type, so a swapped argument fails at compile time.
   */
  public static PresenterFactory create(Provider<SendServiceUseCase> sendServiceUseCaseProvider,
      Provider<UpdateStatusUseCase> updateStatusUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new PresenterFactory(
        sendServiceUseCaseProvider,
        updateStatusUseCaseProvider,
        resourcesProvider,
        interactorProviderProvider,
        logoutUseCaseProvider,
        chuckerCollectorProvider,
        refreshTokenUseCaseProvider,
        observePerformanceUseCaseProvider,
        passwordRefreshUseCaseProvider,
        getSessionStateUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers. Unlike get(),
   * it performs none of the eight member injections.
   */
  public static DropOffViewModel newInstance(SendServiceUseCase sendServiceUseCase,
      UpdateStatusUseCase updateStatusUseCase) {
    return new DropOffViewModel(sendServiceUseCase, updateStatusUseCase);
  }
}
