/*
 * Builds an AuthViewModel in two phases. newInstance constructs it from the login,
 * OTP-verification and car-vehicle use cases. get() then hands it eight more dependencies, one
 * call at a time, through the static methods of RideFragmentInjector. Eleven providers are stored
 * at construction: three feed the constructor and eight feed the injection calls. Each get()
 * builds and returns a separate view model.
 */
package app.auth3;

import android.content.res.Resources;

import app.checkout.LoginUseCase;
import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.checkout.VerifyOtpUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;
import app.vehicle.GetCarVehicles;

import dagger.internal.Factory;
import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class ProfileFactory implements Factory<AuthViewModel>  {
  /**
   * loginUseCaseProvider holds the LoginUseCase. chuckerCollectorProvider holds the ChuckerCollector that is passed
   * to injectAnalytics.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<GetCarVehicles> getCarVehiclesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public ProfileFactory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider, Provider<GetCarVehicles> getCarVehiclesProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.getCarVehiclesProvider = getCarVehiclesProvider;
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
   * Same as the constructor, with the eleven arguments in the same positional order. Every
   * provider type here differs, so a swapped argument fails to compile rather than reaching the
   * wrong field.
   */
  public static ProfileFactory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider, Provider<GetCarVehicles> getCarVehiclesProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new ProfileFactory(loginUseCaseProvider, verifyOtpUseCaseProvider, getCarVehiclesProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Runs only the constructor phase. The view model it returns has received none of the eight
   * dependencies that get() injects afterwards, so it is not equivalent to get()'s result.
   */
  public static AuthViewModel newInstance(LoginUseCase loginUseCase, VerifyOtpUseCase verifyOtpUseCase,
      GetCarVehicles getCarVehicles) {
    return new AuthViewModel(loginUseCase, verifyOtpUseCase, getCarVehicles);
  }

  @Override
  public AuthViewModel get() {
    // The three constructor providers are read left to right. If any of them throws, the exception
    // leaves this method before any injection step runs.
    AuthViewModel instance = newInstance(loginUseCaseProvider.get(), verifyOtpUseCaseProvider.get(), getCarVehiclesProvider.get());
    // DoubleCheck.lazy does not call resourcesProvider.get() here. The first get() on the returned
    // Lazy does, and that Lazy keeps returning the same Resources afterwards.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // injectImageLoader receives the InteractorProvider from interactorProviderProvider.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // Like the Resources and ChuckerCollector sources, the logout use case is passed wrapped by dagger.internal.DoubleCheck.lazy,
    // not via get(). The other five are read directly.
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(chuckerCollectorProvider));
    // The remaining four calls hand over instances directly: RefreshTokenUseCase to
    // injectNavigator, ObservePerformanceUseCase to injectPreferences, PasswordRefreshUseCase to
    // injectWallet and GetSessionStateUseCase to injectRide. Each of these providers is read once,
    // in that order.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // The instance is returned only after every injection step above has run. If any step throws,
    // the caller never receives the partly injected view model.
    return instance;
  }
}
