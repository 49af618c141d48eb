/*
 * Builds SessionViewModel objects for Dagger in two stages: each get() first passes four use cases
 * to the constructor, then gives the view model eight more dependencies through static
 * RideFragmentInjector methods, the same eight the agreement and PIN factories inject. newInstance
 * performs only the constructor stage. Apart from the twelve stored suppliers there is no state,
 * and every get() returns a new view model.
 */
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

public final class InjectorFactory implements Factory<SessionViewModel> {
  private final Provider<CheckLoginUseCase> checkLoginUseCaseProvider;

  /**
   * getCurrentUserUseCaseProvider and sessionProvider2 are distinct. The first supplies GetCurrentUserUseCase to
   * the constructor, and the second supplies LogoutUseCase to injectSession.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Constructor dependency, fetched fresh on every get() like the other three constructor
   * suppliers.
   */
  private final Provider<InitSupportedVehicleTypeUseCase> initSupportedVehicleTypeUseCaseProvider;

  private final Provider<MobileMoneyResultUseCase> mobileMoneyResultUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> sessionProvider2;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * The first four suppliers feed the constructor, the last eight the member-injection calls;
   * create and get() both rely on this split.
   */
  public InjectorFactory(Provider<CheckLoginUseCase> checkLoginUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<InitSupportedVehicleTypeUseCase> initSupportedVehicleTypeUseCaseProvider,
      Provider<MobileMoneyResultUseCase> mobileMoneyResultUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> sessionProvider2,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.checkLoginUseCaseProvider = checkLoginUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.initSupportedVehicleTypeUseCaseProvider = initSupportedVehicleTypeUseCaseProvider;
    this.mobileMoneyResultUseCaseProvider = mobileMoneyResultUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.sessionProvider2 = sessionProvider2;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static InjectorFactory create(Provider<CheckLoginUseCase> checkLoginUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<InitSupportedVehicleTypeUseCase> initSupportedVehicleTypeUseCaseProvider,
      Provider<MobileMoneyResultUseCase> mobileMoneyResultUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> sessionProvider2,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    // Forwards all twelve suppliers in constructor order; since each Provider type argument
    // differs, a swapped pair fails to compile.
    return new InjectorFactory(checkLoginUseCaseProvider, getCurrentUserUseCaseProvider, initSupportedVehicleTypeUseCaseProvider, mobileMoneyResultUseCaseProvider, resourcesProvider, interactorProviderProvider, sessionProvider2, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Sets only the four constructor dependencies; nothing here runs the RideFragmentInjector calls,
   * so a view model made only through this method has none of those eight members injected.
   */
  public static SessionViewModel newInstance(CheckLoginUseCase checkLoginUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      InitSupportedVehicleTypeUseCase initSupportedVehicleTypeUseCase,
      MobileMoneyResultUseCase mobileMoneyResultUseCase) {
    return new SessionViewModel(checkLoginUseCase, getCurrentUserUseCase, initSupportedVehicleTypeUseCase, mobileMoneyResultUseCase);
  }

  @Override
  public SessionViewModel get() {
    // Java evaluates these four get() calls left to right; if one throws, the later ones are not
    // asked and get() ends before any member injection.
    SessionViewModel instance = newInstance(checkLoginUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), initSupportedVehicleTypeUseCaseProvider.get(), mobileMoneyResultUseCaseProvider.get());
    // These three pass the supplier wrapped by DoubleCheck.lazy instead of a value fetched now. The remaining
    // five are fetched with get() on each call.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    // Eager: the InteractorProvider supplier runs on every get(), even if this view model never
    // uses the value.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // sessionProvider2 is wrapped in a new DoubleCheck per view model, so its LogoutUseCase is
    // fetched at most once per instance, on first use, and never if unused.
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(sessionProvider2));
    // The ChuckerCollector supplier is likewise deferred; DoubleCheck's locking makes the first
    // Lazy.get() fetch it once even if several threads call it together.
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    // From here on each supplier is asked immediately, in the order written, and its value, not a
    // Lazy, is handed over.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Reached only if every supplier call succeeds; an exception from any of them propagates and
    // the half-injected instance is dropped.
    return instance;
  }
}
