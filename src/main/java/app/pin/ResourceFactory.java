/*
 * Produces PinConfirmViewModel objects for Dagger: each get() calls the no-argument constructor
 * and then hands all eight stored suppliers' values to static RideFragmentInjector methods, which
 * fill the view model's members. newInstance skips that second step, so an object made through it
 * alone has none of those members set. Nothing is kept between calls except the suppliers
 * themselves.
 */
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

public final class ResourceFactory implements Factory<PinConfirmViewModel> {
  /**
   * Every field here feeds member injection; none reaches the constructor, which takes no
   * arguments.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public ResourceFactory(Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.resourcesProvider = resourcesProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static ResourceFactory create(Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    // Passes the eight suppliers through unchanged; their distinct type arguments make a reordered
    // call a compile error.
    return new ResourceFactory(resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  public static PinConfirmViewModel newInstance() {
    return new PinConfirmViewModel();
  }

  @Override
  public PinConfirmViewModel get() {
    // The instance must exist before the inject calls below, each of which writes into it.
    PinConfirmViewModel instance = newInstance();
    // The resources, session and preferences suppliers go through DoubleCheck.lazy as suppliers. The other
    // five are resolved with get() for each new instance.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    // Fetched eagerly, so this supplier runs during every get() even if the view model never reads
    // the value.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    // Each get() wraps the ChuckerCollector supplier in a new DoubleCheck, so every view model
    // fetches it at most once, on the first call to its Lazy, under DoubleCheck's locking.
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    // ObservePerformanceUseCase is fetched here with get() and handed over as a value, not as a
    // Lazy.
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returned only after all eight inject calls finish; an exception from any supplier propagates
    // and this instance is discarded.
    return instance;
  }
}
