/*
 * Builds a WithdrawTutorialViewModel. newInstance constructs it from a withdraw-eligibility use
 * case and a current-user use case, and get() then completes it with eight dependencies passed
 * through RideFragmentInjector's static methods, in the same order as the other
 * RideFragmentInjector-based factories here. The ten providers are kept for the life of the
 * factory and read again on each get(). Each call therefore yields a new view model whose
 * dependencies are requested from the providers once more.
 */
package app.presentation.main;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetCurrentUserUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

import withdrawal.GetWithdrawEligibilityUseCase;

public final class HistoryFactory implements Factory<WithdrawTutorialViewModel>  {
  /**
   * Read first in get(); its value is the constructor's first argument.
   */
  private final Provider<GetWithdrawEligibilityUseCase> getWithdrawEligibilityUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  /**
   * Keeps the ten providers without reading any. Each has a distinct type, so passing them in the
   * wrong order fails to compile.
   */
  public HistoryFactory(
      Provider<GetWithdrawEligibilityUseCase> getWithdrawEligibilityUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.getWithdrawEligibilityUseCaseProvider = getWithdrawEligibilityUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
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
   * Static form of the constructor with the same parameter order.
   */
  public static HistoryFactory create(
      Provider<GetWithdrawEligibilityUseCase> getWithdrawEligibilityUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new HistoryFactory(getWithdrawEligibilityUseCaseProvider, getCurrentUserUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Returns a view model that has not gone through the eight injection calls; use get() when those
   * members are needed.
   */
  public static WithdrawTutorialViewModel newInstance(
      GetWithdrawEligibilityUseCase getWithdrawEligibilityUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    return new WithdrawTutorialViewModel(getWithdrawEligibilityUseCase, getCurrentUserUseCase);
  }

  @Override
  public WithdrawTutorialViewModel get() {
    // Eligibility is requested before the current user. If either provider throws, the view model
    // is never created.
    WithdrawTutorialViewModel instance = newInstance(getWithdrawEligibilityUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
    // resourcesProvider is not read here. The Lazy reads it on its first get() and keeps returning
    // that Resources.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // The InteractorProvider is read once per get() and goes to injectImageLoader.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // The Resources, LogoutUseCase and ChuckerCollector sources are handed over wrapped by dagger.internal.DoubleCheck.lazy. The
    // other five are read with get() here.
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // RefreshTokenUseCase goes to injectNavigator, ObservePerformanceUseCase to injectPreferences,
    // PasswordRefreshUseCase to injectWallet and GetSessionStateUseCase to injectRide. Each
    // provider is read once, in this order.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Handed back only after all eight injection steps have completed. If any step throws, no
    // instance is returned.
    return instance;
  }
}
