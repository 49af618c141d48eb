/*
 * Builds a WalletHomeViewModel as a Dagger Factory from sixteen providers held in fields. get()
 * first resolves eight providers and passes them to the view model's constructor. It then hands
 * the remaining eight dependencies to static RideFragmentInjector methods on the new instance:
 * three wrapped in DoubleCheck.lazy, five resolved at once. create() and the constructor only
 * store providers, so nothing is resolved until get() runs. newInstance() is the constructor-only
 * step that get() builds on.
 */
package app.wallet.features;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.provision.repo.PendingTopUpUseCase;
import app.startup.GetConfigurationUseCase;
import app.startup.GetCountryCityUseCase;
import app.startup.GetUserFeaturesFlagUseCase;
import app.user.GetSessionStateUseCase;
import app.user.GetUserUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import vehicletype.GetSupportedVehicleTypeUseCase;
import wallet3.GetWalletsUseCase;
import wallet3.ObserveWalletInterestUseCase2;
import wallet5.InteractorProvider;
import com.chuckerteam.chucker.api.ChuckerCollector;

/**
 * The class holds no built view model between calls, so every call to get() constructs and injects
 * a fresh instance.
 */
public final class HomeFactory implements Factory<WalletHomeViewModel> {
  /**
   * The first eight provider fields, down to supportedVehicleProvider, supply the constructor
   * arguments in this order. The eight from resourcesProvider on are used only after construction,
   * for RideFragmentInjector.
   */
  private final Provider<GetConfigurationUseCase> configurationProvider;

  private final Provider<GetUserUseCase> userProvider;

  private final Provider<GetWalletsUseCase> walletsProvider;

  private final Provider<ObserveWalletInterestUseCase2> walletInterestProvider;

  private final Provider<GetUserFeaturesFlagUseCase> userFeaturesProvider;

  private final Provider<GetCountryCityUseCase> countryCityProvider;

  private final Provider<PendingTopUpUseCase> pendingTopUpProvider;

  private final Provider<GetSupportedVehicleTypeUseCase> supportedVehicleProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProvider;

  private final Provider<LogoutUseCase> logoutProvider;

  private final Provider<ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenProvider;

  private final Provider<ObservePerformanceUseCase> performanceProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshProvider;

  private final Provider<GetSessionStateUseCase> sessionStateProvider;

  public HomeFactory(Provider<GetConfigurationUseCase> configurationProvider,
      Provider<GetUserUseCase> userProvider, Provider<GetWalletsUseCase> walletsProvider,
      Provider<ObserveWalletInterestUseCase2> walletInterestProvider,
      Provider<GetUserFeaturesFlagUseCase> userFeaturesProvider,
      Provider<GetCountryCityUseCase> countryCityProvider,
      Provider<PendingTopUpUseCase> pendingTopUpProvider,
      Provider<GetSupportedVehicleTypeUseCase> supportedVehicleProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutProvider, Provider<ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenProvider,
      Provider<ObservePerformanceUseCase> performanceProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshProvider,
      Provider<GetSessionStateUseCase> sessionStateProvider) {
    // The constructor only assigns fields and calls no provider, so a factory can exist before any
    // of its dependencies can be built.
    this.configurationProvider = configurationProvider;
    this.userProvider = userProvider;
    this.walletsProvider = walletsProvider;
    this.walletInterestProvider = walletInterestProvider;
    this.userFeaturesProvider = userFeaturesProvider;
    this.countryCityProvider = countryCityProvider;
    this.pendingTopUpProvider = pendingTopUpProvider;
    this.supportedVehicleProvider = supportedVehicleProvider;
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
   * create takes the same arguments as the constructor, in the same order, and simply forwards
   * them.
   */
  public static HomeFactory create(Provider<GetConfigurationUseCase> configurationProvider,
      Provider<GetUserUseCase> userProvider, Provider<GetWalletsUseCase> walletsProvider,
      Provider<ObserveWalletInterestUseCase2> walletInterestProvider,
      Provider<GetUserFeaturesFlagUseCase> userFeaturesProvider,
      Provider<GetCountryCityUseCase> countryCityProvider,
      Provider<PendingTopUpUseCase> pendingTopUpProvider,
      Provider<GetSupportedVehicleTypeUseCase> supportedVehicleProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProvider,
      Provider<LogoutUseCase> logoutProvider, Provider<ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenProvider,
      Provider<ObservePerformanceUseCase> performanceProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshProvider,
      Provider<GetSessionStateUseCase> sessionStateProvider) {
    return new HomeFactory(configurationProvider, userProvider, walletsProvider, walletInterestProvider, userFeaturesProvider, countryCityProvider, pendingTopUpProvider, supportedVehicleProvider, resourcesProvider, interactorProvider, logoutProvider, chuckerCollectorProvider, refreshTokenProvider, performanceProvider, passwordRefreshProvider, sessionStateProvider);
  }

  /**
   * newInstance runs only the WalletHomeViewModel constructor. An object made here directly
   * carries none of the eight members that get() injects afterwards.
   */
  public static WalletHomeViewModel newInstance(GetConfigurationUseCase configuration,
      GetUserUseCase user, GetWalletsUseCase wallets, ObserveWalletInterestUseCase2 walletInterest,
      GetUserFeaturesFlagUseCase userFeatures, GetCountryCityUseCase countryCity,
      PendingTopUpUseCase pendingTopUp, GetSupportedVehicleTypeUseCase supportedVehicle) {
    return new WalletHomeViewModel(configuration, user, wallets, walletInterest, userFeatures, countryCity, pendingTopUp, supportedVehicle);
  }

  @Override
  public WalletHomeViewModel get() {
    // These eight get() calls run left to right in Java argument order, before any member
    // injection, because the injector methods below need an existing instance to write to.
    WalletHomeViewModel instance = newInstance(configurationProvider.get(), userProvider.get(), walletsProvider.get(), walletInterestProvider.get(), userFeaturesProvider.get(), countryCityProvider.get(), pendingTopUpProvider.get(), supportedVehicleProvider.get());
    // DoubleCheck.lazy wraps the provider so that Resources is not requested here. It is fetched
    // on the first Lazy.get() and cached for later calls; logoutProvider and
    // chuckerCollectorProvider below are deferred the same way.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenProvider.get());
    RideFragmentInjector.injectPreferences(instance, performanceProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshProvider.get());
    RideFragmentInjector.injectRide(instance, sessionStateProvider.get());
    // The instance is returned only after all eight injector calls have finished, so callers never
    // see it half-injected.
    return instance;
  }
}
