/*
 * Builds LogoutUseCase, whose constructor takes sixteen collaborators. They cover auth,
 * configuration, user, wallet, ride, delivery, performance, real-time, session, wallet interest,
 * purchase, data buying, features, analytics, vehicle types and the wallet component. The factory
 * holds one provider per collaborator. Each get call resolves all sixteen in field order before
 * handing them to newInstance. No caching happens here, so each call constructs a new use case and
 * asks every provider for a value. That can be costly when those providers build new objects.
 */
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

public final class ServiceFactory implements Factory<LogoutUseCase> {

    /**
     * The fields, constructor, create, get and newInstance all list the dependencies in the same
     * order. A new dependency has to be added at the same position in all five places so the
     * positional calls stay aligned.
     */
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<ConfigurationRepository2> configurationRepository2Provider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<WalletRepository> walletRepositoryProvider;
    private final Provider<RideRepository> rideRepositoryProvider;
    private final Provider<DeliveryService> deliveryServiceProvider;
    private final Provider<PerformanceRepository> performanceRepositoryProvider;
    private final Provider<RealTimeClient> realTimeClientProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    /**
     * The field is named walletInterestProvider but holds a provider of WalletInterestManager. The
     * matching newInstance parameter is simply walletInterest.
     */
    private final Provider<WalletInterestManager> walletInterestProvider;
    private final Provider<PurchaseModule> purchaseModuleProvider;
    /**
     * This field likewise holds BuyDataManager under the shorter name buyData.
     */
    private final Provider<BuyDataManager> buyDataProvider;
    /**
     * FeatureComponent and, further down, WalletComponent are injected as whole objects, the same
     * way as the repositories and services.
     */
    private final Provider<FeatureComponent> featureComponentProvider;
    private final Provider<CompositeAnalytics> compositeAnalyticsProvider;
    private final Provider<VehicleTypeService> vehicleTypeServiceProvider;
    private final Provider<WalletComponent> walletComponentProvider;

    /**
     * The constructor only stores providers and resolves no dependency, so building the factory
     * stays cheap even though the use case has many collaborators.
     */
    public ServiceFactory(Provider<AuthRepository> authRepositoryProvider,
                          Provider<ConfigurationRepository2> configurationRepository2Provider,
                          Provider<UserRepository> userRepositoryProvider,
                          Provider<WalletRepository> walletRepositoryProvider,
                          Provider<RideRepository> rideRepositoryProvider,
                          Provider<DeliveryService> deliveryServiceProvider,
                          Provider<PerformanceRepository> performanceRepositoryProvider,
                          Provider<RealTimeClient> realTimeClientProvider,
                          Provider<SessionStore> sessionStoreProvider,
                          Provider<WalletInterestManager> walletInterestProvider,
                          Provider<PurchaseModule> purchaseModuleProvider,
                          Provider<BuyDataManager> buyDataProvider,
                          Provider<FeatureComponent> featureComponentProvider,
                          Provider<CompositeAnalytics> compositeAnalyticsProvider,
                          Provider<VehicleTypeService> vehicleTypeServiceProvider,
                          Provider<WalletComponent> walletComponentProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.configurationRepository2Provider = configurationRepository2Provider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.rideRepositoryProvider = rideRepositoryProvider;
        this.deliveryServiceProvider = deliveryServiceProvider;
        this.performanceRepositoryProvider = performanceRepositoryProvider;
        this.realTimeClientProvider = realTimeClientProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.walletInterestProvider = walletInterestProvider;
        this.purchaseModuleProvider = purchaseModuleProvider;
        this.buyDataProvider = buyDataProvider;
        this.featureComponentProvider = featureComponentProvider;
        this.compositeAnalyticsProvider = compositeAnalyticsProvider;
        this.vehicleTypeServiceProvider = vehicleTypeServiceProvider;
        this.walletComponentProvider = walletComponentProvider;
    }

    @Override
    public LogoutUseCase get() {
        // All sixteen get calls run left to right before the constructor is entered. If any
        // provider throws, the providers after it are not consulted and no LogoutUseCase is
        // created.
        return newInstance(authRepositoryProvider.get(), configurationRepository2Provider.get(), userRepositoryProvider.get(), walletRepositoryProvider.get(), rideRepositoryProvider.get(), deliveryServiceProvider.get(), performanceRepositoryProvider.get(), realTimeClientProvider.get(), sessionStoreProvider.get(), walletInterestProvider.get(), purchaseModuleProvider.get(), buyDataProvider.get(), featureComponentProvider.get(), compositeAnalyticsProvider.get(), vehicleTypeServiceProvider.get(), walletComponentProvider.get());
    }

    /**
     * Static counterpart to the constructor, taking the same sixteen providers in the same order.
     * It performs no checks, so a null provider is stored as given and fails only when get calls
     * it.
     */
    public static ServiceFactory create(Provider<AuthRepository> authRepositoryProvider,
                                        Provider<ConfigurationRepository2> configurationRepository2Provider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<WalletRepository> walletRepositoryProvider,
                                        Provider<RideRepository> rideRepositoryProvider,
                                        Provider<DeliveryService> deliveryServiceProvider,
                                        Provider<PerformanceRepository> performanceRepositoryProvider,
                                        Provider<RealTimeClient> realTimeClientProvider,
                                        Provider<SessionStore> sessionStoreProvider,
                                        Provider<WalletInterestManager> walletInterestProvider,
                                        Provider<PurchaseModule> purchaseModuleProvider,
                                        Provider<BuyDataManager> buyDataProvider,
                                        Provider<FeatureComponent> featureComponentProvider,
                                        Provider<CompositeAnalytics> compositeAnalyticsProvider,
                                        Provider<VehicleTypeService> vehicleTypeServiceProvider,
                                        Provider<WalletComponent> walletComponentProvider) {
        // The returned factory holds no state besides these providers.
        return new ServiceFactory(authRepositoryProvider, configurationRepository2Provider, userRepositoryProvider, walletRepositoryProvider, rideRepositoryProvider, deliveryServiceProvider, performanceRepositoryProvider, realTimeClientProvider, sessionStoreProvider, walletInterestProvider, purchaseModuleProvider, buyDataProvider, featureComponentProvider, compositeAnalyticsProvider, vehicleTypeServiceProvider, walletComponentProvider);
    }

    /**
     * Direct construction path for callers that already hold every collaborator. It passes them
     * unchanged, in the same order, to the LogoutUseCase constructor.
     */
    public static LogoutUseCase newInstance(AuthRepository authRepository, ConfigurationRepository2 configurationRepository2, UserRepository userRepository, WalletRepository walletRepository, RideRepository rideRepository, DeliveryService deliveryService, PerformanceRepository performanceRepository, RealTimeClient realTimeClient, SessionStore sessionStore, WalletInterestManager walletInterest, PurchaseModule purchaseModule, BuyDataManager buyData, FeatureComponent featureComponent, CompositeAnalytics compositeAnalytics, VehicleTypeService vehicleTypeService, WalletComponent walletComponent) {
        return new LogoutUseCase(authRepository, configurationRepository2, userRepository, walletRepository, rideRepository, deliveryService, performanceRepository, realTimeClient, sessionStore, walletInterest, purchaseModule, buyData, featureComponent, compositeAnalytics, vehicleTypeService, walletComponent);
    }

}
