/*
 * Builds a BlockedUserViewModel as a Dagger Factory. get() passes an AuthRepository to the
 * constructor and then injects eight more dependencies through RideFragmentInjector: resources,
 * logout and ChuckerCollector as lazy wrappers, and the rest resolved at once. The member
 * injection follows the same sequence as the wallet home view model factory.
 */
package blocked;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;
import auth2.AuthRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;
import com.chuckerteam.chucker.api.ChuckerCollector;

public final class ProfileFactory implements Factory<BlockedUserViewModel> {
  /**
   * Only authRepositoryProvider feeds the constructor. The other eight provider fields are used
   * solely for injection after the object exists.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProvider;

  private final Provider<LogoutUseCase> logoutProvider;

  private final Provider<ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenProvider;

  private final Provider<ObservePerformanceUseCase> performanceProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshProvider;

  private final Provider<GetSessionStateUseCase> sessionStateProvider;

  public ProfileFactory(Provider<AuthRepository> authRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> interactorProvider, Provider<LogoutUseCase> logoutProvider,
      Provider<ChuckerCollector> chuckerCollectorProvider, Provider<RefreshTokenUseCase> refreshTokenProvider,
      Provider<ObservePerformanceUseCase> performanceProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshProvider,
      Provider<GetSessionStateUseCase> sessionStateProvider) {
    // Storing the providers without calling them keeps construction of the factory free of
    // dependency resolution.
    this.authRepositoryProvider = authRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.logoutProvider = logoutProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.performanceProvider = performanceProvider;
    this.passwordRefreshProvider = passwordRefreshProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  /**
   * create forwards its nine arguments unchanged, in constructor order.
   */
  public static ProfileFactory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutProvider, Provider<ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenProvider,
      Provider<ObservePerformanceUseCase> performanceProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshProvider,
      Provider<GetSessionStateUseCase> sessionStateProvider) {
    return new ProfileFactory(authRepositoryProvider, resourcesProvider, interactorProvider, logoutProvider, chuckerCollectorProvider, refreshTokenProvider, performanceProvider, passwordRefreshProvider, sessionStateProvider);
  }

  /**
   * Calling newInstance directly yields a view model that none of the RideFragmentInjector members
   * have been set on.
   */
  public static BlockedUserViewModel newInstance(AuthRepository authRepository) {
    return new BlockedUserViewModel(authRepository);
  }

  @Override
  public BlockedUserViewModel get() {
    // Construction must come first, because every injector call below writes into this instance.
    BlockedUserViewModel instance = newInstance(authRepositoryProvider.get());
    // DoubleCheck.lazy postpones the provider call until the view model first reads the value,
    // then reuses that single result. Resources, logout and ChuckerCollector are deferred this
    // way.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenProvider.get());
    RideFragmentInjector.injectPreferences(instance, performanceProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshProvider.get());
    RideFragmentInjector.injectRide(instance, sessionStateProvider.get());
    // Each get() call creates and injects a separate BlockedUserViewModel.
    return instance;
  }
}
