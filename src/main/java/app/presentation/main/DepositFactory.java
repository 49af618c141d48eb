/*
 * Builds an EnterWithdrawAmountViewModel. newInstance constructs it from wallet, withdraw-fee and
 * withdraw-limit use cases plus an InteractorProvider, and get() then passes eight more
 * dependencies through RideFragmentInjector's static methods, in the same sequence as the other
 * RideFragmentInjector-based factories here. Twelve providers are stored. Two of them,
 * sessionProvider and interactorProvider, share the type Provider<InteractorProvider>: the first
 * feeds the constructor and the second feeds injectImageLoader. Each get() returns a new view
 * model.
 */
package app.presentation.main;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet3.GetWalletsUseCase;

import wallet5.InteractorProvider;

import withdrawal.GetWithdrawFeesUseCase;
import withdrawal.GetWithdrawLimitsUseCase;

public final class DepositFactory implements Factory<EnterWithdrawAmountViewModel>  {
  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  private final Provider<GetWithdrawFeesUseCase> getWithdrawFeesUseCaseProvider;

  private final Provider<GetWithdrawLimitsUseCase> getWithdrawLimitsUseCaseProvider;

  /**
   * Has the same type as interactorProvider below, so the compiler cannot catch the two being
   * swapped. This one is read for the fourth constructor argument.
   */
  private final Provider<InteractorProvider> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Read once per get() for injectImageLoader. Whether it yields the same object as
   * sessionProvider depends on the bindings, not on this class.
   */
  private final Provider<InteractorProvider> interactorProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * sessionProvider is the fourth parameter and interactorProvider the sixth. Both have the same
   * type, so keep their positions in step with create and every caller: a swap still compiles.
   */
  public DepositFactory(Provider<GetWalletsUseCase> getWalletsUseCaseProvider,
      Provider<GetWithdrawFeesUseCase> getWithdrawFeesUseCaseProvider,
      Provider<GetWithdrawLimitsUseCase> getWithdrawLimitsUseCaseProvider,
      Provider<InteractorProvider> sessionProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
    this.getWithdrawFeesUseCaseProvider = getWithdrawFeesUseCaseProvider;
    this.getWithdrawLimitsUseCaseProvider = getWithdrawLimitsUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static DepositFactory create(Provider<GetWalletsUseCase> getWalletsUseCaseProvider,
      Provider<GetWithdrawFeesUseCase> getWithdrawFeesUseCaseProvider,
      Provider<GetWithdrawLimitsUseCase> getWithdrawLimitsUseCaseProvider,
      Provider<InteractorProvider> sessionProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new DepositFactory(getWalletsUseCaseProvider, getWithdrawFeesUseCaseProvider, getWithdrawLimitsUseCaseProvider, sessionProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * The last parameter, named getSessionStateUseCase, is typed InteractorProvider and receives
   * sessionProvider's value in get(). The view model returned here gets no injected members.
   */
  public static EnterWithdrawAmountViewModel newInstance(GetWalletsUseCase getWalletsUseCase,
      GetWithdrawFeesUseCase getWithdrawFeesUseCase,
      GetWithdrawLimitsUseCase getWithdrawLimitsUseCase, InteractorProvider getSessionStateUseCase) {
    return new EnterWithdrawAmountViewModel(getWalletsUseCase, getWithdrawFeesUseCase, getWithdrawLimitsUseCase, getSessionStateUseCase);
  }

  @Override
  public EnterWithdrawAmountViewModel get() {
    // Providers are read left to right, wallets first and sessionProvider last. An exception from
    // any of them ends get() before the view model exists.
    EnterWithdrawAmountViewModel instance = newInstance(getWalletsUseCaseProvider.get(), getWithdrawFeesUseCaseProvider.get(), getWithdrawLimitsUseCaseProvider.get(), sessionProvider.get());
    // The first get() on this Lazy reads resourcesProvider, and the Lazy returns that same
    // Resources afterwards.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    // The Resources, logout and ChuckerCollector sources are passed wrapped by dagger.internal.DoubleCheck.lazy; the rest are read
    // with get().
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // These four providers are each read once, and each value goes to the method on its line:
    // RefreshTokenUseCase to injectNavigator, ObservePerformanceUseCase to injectPreferences,
    // PasswordRefreshUseCase to injectWallet and GetSessionStateUseCase to injectRide.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returned only after all eight injection steps finish. If one throws, the caller never sees
    // this instance.
    return instance;
  }
}
