package app.checkout;

import analytics.CompositeAnalytics;
import app.configuration2.ConfigurationRepository2;
import app.interactor.FeatureComponent;
import app.performance.PerformanceRepository;
import app.session2.SessionStore;
import auth2.AuthRepository;
import com.gartara.buydata_api.BuyDataManager;
import com.gartara.wallet_interest_api.WalletInterestManager;
import domain.api.DeliveryService;
import domain.vehicle.VehicleTypeService;
import dagger.internal.Factory;
import javax.inject.Provider;
import purchase.PurchaseModule;
import realtime2.RealTimeClient;
import ride.api.RideRepository;
import user.repository.UserRepository;
import wallet.WalletComponent;
import wallet.repository2.WalletRepository;

/**
 * Factory for LogoutUseCase, which takes sixteen dependencies spanning auth, configuration, user,
 * wallet, ride, delivery, performance, realtime, session, purchase, data, feature, analytics and
 * vehicle types. The field names do not describe their types; the type and the position in the
 * list are what matter. Adding or removing a dependency means changing the fields, both
 * constructors, get(), create() and newInstance() in the same order.
 */
public final class ServiceFactory implements Factory<LogoutUseCase> {

    private final Provider<AuthRepository> contextProvider;
    private final Provider<ConfigurationRepository2> authProvider;
    private final Provider<UserRepository> dispatcherProvider;
    private final Provider<WalletRepository> locationProvider;
    private final Provider<RideRepository> networkProvider;
    private final Provider<DeliveryService> cacheProvider;
    private final Provider<PerformanceRepository> apiProvider;
    private final Provider<RealTimeClient> storageProvider;
    private final Provider<SessionStore> analyticsProvider;
    private final Provider<WalletInterestManager> walletInterestProvider;
    private final Provider<PurchaseModule> syncProvider;
    private final Provider<BuyDataManager> buyDataProvider;
    private final Provider<FeatureComponent> configProvider;
    private final Provider<CompositeAnalytics> preferencesProvider;
    private final Provider<VehicleTypeService> loginProvider;
    private final Provider<WalletComponent> resourcesProvider;

    public ServiceFactory(Provider<AuthRepository> contextProvider,
                          Provider<ConfigurationRepository2> authProvider,
                          Provider<UserRepository> dispatcherProvider,
                          Provider<WalletRepository> locationProvider,
                          Provider<RideRepository> networkProvider,
                          Provider<DeliveryService> cacheProvider,
                          Provider<PerformanceRepository> apiProvider,
                          Provider<RealTimeClient> storageProvider,
                          Provider<SessionStore> analyticsProvider,
                          Provider<WalletInterestManager> walletInterestProvider,
                          Provider<PurchaseModule> syncProvider,
                          Provider<BuyDataManager> buyDataProvider,
                          Provider<FeatureComponent> configProvider,
                          Provider<CompositeAnalytics> preferencesProvider,
                          Provider<VehicleTypeService> loginProvider,
                          Provider<WalletComponent> resourcesProvider) {
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.locationProvider = locationProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.walletInterestProvider = walletInterestProvider;
        this.syncProvider = syncProvider;
        this.buyDataProvider = buyDataProvider;
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
        this.loginProvider = loginProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Every provider is resolved on each call, left to right, before LogoutUseCase's constructor
     * runs. All sixteen values are therefore fetched even if a later one throws partway through,
     * and in that case no use case is built. Each call yields a new LogoutUseCase.
     */
    @Override
    public LogoutUseCase get() {
        return newInstance(contextProvider.get(), authProvider.get(), dispatcherProvider.get(), locationProvider.get(), networkProvider.get(), cacheProvider.get(), apiProvider.get(), storageProvider.get(), analyticsProvider.get(), walletInterestProvider.get(), syncProvider.get(), buyDataProvider.get(), configProvider.get(), preferencesProvider.get(), loginProvider.get(), resourcesProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. The parameter order must match the
     * constructor exactly, since every argument is passed on by position.
     */
    public static ServiceFactory create(Provider<AuthRepository> contextProvider,
                                        Provider<ConfigurationRepository2> authProvider,
                                        Provider<UserRepository> dispatcherProvider,
                                        Provider<WalletRepository> locationProvider,
                                        Provider<RideRepository> networkProvider,
                                        Provider<DeliveryService> cacheProvider,
                                        Provider<PerformanceRepository> apiProvider,
                                        Provider<RealTimeClient> storageProvider,
                                        Provider<SessionStore> analyticsProvider,
                                        Provider<WalletInterestManager> walletInterestProvider,
                                        Provider<PurchaseModule> syncProvider,
                                        Provider<BuyDataManager> buyDataProvider,
                                        Provider<FeatureComponent> configProvider,
                                        Provider<CompositeAnalytics> preferencesProvider,
                                        Provider<VehicleTypeService> loginProvider,
                                        Provider<WalletComponent> resourcesProvider) {
        return new ServiceFactory(contextProvider, authProvider, dispatcherProvider, locationProvider, networkProvider, cacheProvider, apiProvider, storageProvider, analyticsProvider, walletInterestProvider, syncProvider, buyDataProvider, configProvider, preferencesProvider, loginProvider, resourcesProvider);
    }

    /**
     * The sixteen arguments are positional. Swapping two of the same type would compile silently,
     * so keep this order identical to LogoutUseCase's constructor.
     */
    public static LogoutUseCase newInstance(AuthRepository context, ConfigurationRepository2 auth, UserRepository dispatcher, WalletRepository location, RideRepository network, DeliveryService cache, PerformanceRepository api, RealTimeClient storage, SessionStore analytics, WalletInterestManager walletInterest, PurchaseModule sync, BuyDataManager buyData, FeatureComponent config, CompositeAnalytics preferences, VehicleTypeService login, WalletComponent resources) {
        return new LogoutUseCase(context, auth, dispatcher, location, network, cache, api, storage, analytics, walletInterest, sync, buyData, config, preferences, login, resources);
    }

}
