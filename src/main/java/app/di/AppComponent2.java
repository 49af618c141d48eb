/*
 * Builds the app's object graph in initialize as Provider fields that refer to one another, wraps
 * shared objects in DoubleCheck so each is built on its first get, and injects screens and
 * services through factories keyed by class. The application is injected first, through inject,
 * which gives it a dispatching injector and forces the feature managers into being; each activity,
 * fragment, bottom sheet, dialog or service is later injected by the factory that a dispatcher
 * finds for its class. View models are looked up by class in one unmodifiable map behind
 * viewModelFactoryProvider. A provider passed as an argument is read when its statement runs and
 * must already be assigned, whereas a lambda reads the fields only when it is called and may name
 * fields assigned later.
 */
package app.di;

import analytics.CompositeAnalytics;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.auth.PingRepository;
import app.auth.TokenStorage;
import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.checkout.RideFactory;
import app.checkout.ServiceFactory;
import app.checkout.WalletFactory;
import app.configuration2.ConfigurationRepository2;
import app.di.modules.AnalyticsProvider;
import app.di.modules.AppModule;
import app.di.modules.ContextProvider;
import app.di.modules.LoggerProvider;
import app.di.modules.ResourcesProvider;
import app.di.modules.SettingsProvider;
import app.di.store.StoreFactory;
import app.di.store.TransactionPointsStore;
import app.di2.ApiModule;
import app.di2.ChatPreferencesProvider;
import app.di2.ConfigPreferencesProvider;
import app.di2.LoginPreferencesProvider;
import app.di2.LoginStoreProvider;
import app.di2.NetworkModule;
import app.di2.PreferencesModule;
import app.di2.ProvideAccountApiFactory;
import app.di2.ProvideAppPreferencesFactory;
import app.di2.ProvideAppSettingsApiFactory;
import app.di2.ProvideAtlaxApiFactory;
import app.di2.ProvideAuthApiFactory;
import app.di2.ProvideBeneficiaryApiFactory;
import app.di2.ProvideConfigurationApiFactory;
import app.di2.ProvideGsonFactory;
import app.di2.ProvideHttpClientFactory;
import app.di2.ProvideInfoApiFactory;
import app.di2.ProvideLocalStorageFactory;
import app.di2.ProvideRetrofitPrimaryFactory;
import app.di2.ProvideRetrofitQuaternaryFactory;
import app.di2.ProvideRetrofitSecondaryFactory;
import app.di2.ProvideRetrofitSeptenaryFactory;
import app.di2.ProvideUserPreferencesFactory;
import app.di2.TransactionApiProvider;
import app.di2.TransactionPreferencesProvider;
import app.di2.TransactionStoreProvider;
import app.di2.TripRequestApiProvider;
import app.di2.UserPreferencesProvider;
import app.di2.UserStoreProvider;
import app.di2.VehicleTypeStoreProvider;
import app.di2.ProvideWithdrawStoreFactory;
import app.di3.BridgeModule;
import app.di3.ConfigModule;
import app.di3.CoreModule;
import app.di3.ServicesModule;
import app.di3.WalletInterestModule;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.BaseViewModel;
import app.dispatch.RideFragmentInjector;
import app.gps.GpsProviderReceiver;
import app.injection2.LogSink;
import app.interactor.FeatureComponent;
import app.network2.StatusCodeFixInterceptor;
import app.network2.SyncManagerFactory;
import app.network2.TokenAuthenticator;
import app.network3.ApiClientFactory;
import app.network3.AuthInterceptor;
import app.network3.PaymentScreenFactory;
import app.network3.PaymentServiceFactory;
import app.presentation.main.LedgerFactory;
import app.presentation.main.LocalUserViewModel;
import app.provision.injection.CoreManager;
import app.provision.injection.EnvironmentManager;
import app.remoteconfig.RemoteConfigFetcher;
import app.session.InjectorFactory;
import app.session.SessionViewModel;
import app.session.StartActivityInjector;
import app.startup.GetCountryCityUseCase;
import app.ui.base.BaseActivity;
import app.user.CheckLoginUseCase;
import app.user.GetCurrentUserUseCase;
import app.user.GetSessionStateUseCase;
import app.user2.ClientFactory;
import app.user2.GsonRepositoryFactory;
import app.user2.ServiceProviderFactory;
import app.user2.SessionRepository;
import app.webview.AnalyticsTracker;
import auth2.AuthRepository;
import auth3.AuthRepositoryImpl;
import blocked.BlockedUserViewModel;
import blocked.ProfileFactory;
import buydata.BuyDataModule;
import com.gartara.app.application.GartaRaApplication;
import com.gartara.buydata_api.BuyDataAppCommunicationChannel;
import com.gartara.buydata_api.BuyDataManager;
import com.gartara.data.repository.configuration.data.AppSettingsApi;
import com.gartara.data.repository.configuration.data.ConfigurationApi;
import com.gartara.data.repository.info.data.InfoApi;
import com.gartara.presentation.permissions.PermissionManager;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.start.StartActivity;
import com.gartara.wallet_interest_api.WalletInterestManager;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import domain.vehicle.VehicleTypeService;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import presentation.ui.main.MainActivityMembersInjector;
import prefs.SharedPreferencesStore;
import purchase.PurchaseModule;
import retrofit2.Retrofit;
import tracking.AnalyticsModule;
import ui.base.BaseBottomSheetFragment;
import ui.base.BaseFragment;
import ui.base.LoginMembersInjector;
import vehicletype.GetSupportedVehicleTypeUseCase;
import vehicletype.InitSupportedVehicleTypeUseCase;
import vehicletype.SetSupportedVehicleTypeUseCase;
import wallet.WalletComponent;
import wallet5.InteractorProvider;
import welcome.SummaryFactory;
import welcome.WelcomeViewModel;
import withdrawal.MobileMoneyResultUseCase;

/**
 * The root of the object graph, written in the style of the generated components: every binding is
 * a provider built from the checked-in factories and modules, singletons are held by DoubleCheck,
 * and screens are injected through a DispatchingAndroidInjector over a map of per-class injector
 * factories.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AppComponent2 implements AppComponent {
  // Passed to every injector factory below, so those static nested classes can reach this
  // component's provider fields and private helpers such as injectBaseActivity and
  // provideLocationUseCase.
  private final AppComponent2 self = this;

  // The one AppModule instance: besides the Application, Context, Resources and tracker bindings,
  // the injectors call it directly for the three media players and the connectivity stream.
  private final AppModule appModule = new AppModule();

  // Shared by every preferences and store factory in initialize; as each of those is wrapped in
  // DoubleCheck, each file's SharedPreferences and store are made once per component.
  private final PreferencesModule preferencesModule = new PreferencesModule();

  // Shared by the Gson, Chucker collector, HTTP client, Retrofit and websocket client factories.
  private final NetworkModule networkModule = new NetworkModule();

  // Every API factory takes this module plus one of the numbered Retrofit providers, and the
  // Retrofit passed at each call decides which client that API uses.
  private final ApiModule apiModule = new ApiModule();

  // Supplies the environment manager, the base Retrofit client, the log sink and the core manager
  // that every feature module is built on.
  private final CoreModule coreModule = new CoreModule();

  // Always returns the application that Builder.application received; the Application, Context and
  // Resources bindings all derive from it.
  private Provider<GartaRaApplication> gartaRaApplicationProvider;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<GpsProviderReceiver> gpsProviderReceiverProvider;

  private Provider<RemoteConfigFetcher> remoteConfigFetcherProvider;

  private Provider<CompositeAnalytics> compositeAnalyticsProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  // Read only by the ChatLocalDataSource inside realTimeRideRepositoryProvider.
  private Provider<SharedPreferences> chatPreferencesProvider;

  private Provider<SharedPreferences> loginPreferencesProvider;

  // TokenStorage is built over this store, and TokenStorage in turn feeds the session repository,
  // the auth interceptor and AuthRepositoryImpl.
  private Provider<SharedPreferencesStore> loginStoreProvider;

  private Provider<SharedPreferences> userPreferencesProvider;

  // Backs the user local data source made by GsonRepositoryFactory.
  private Provider<SharedPreferencesStore> userStoreProvider;

  private Provider<SharedPreferences> configPreferencesProvider;

  // Backs SettingsLocalDataSource inside the configuration repository.
  private Provider<SharedPreferencesStore> configStoreProvider;

  private Provider<SharedPreferences> vehicleTypePreferencesProvider;

  // Backs the vehicle type service, through ServiceProviderFactory.
  private Provider<SharedPreferencesStore> vehicleTypeStoreProvider;

  private Provider<SharedPreferences> transactionPreferencesProvider;

  // Backs the transaction points store.
  private Provider<SharedPreferencesStore> transactionStoreProvider;

  private Provider<SharedPreferences> walletPreferencesProvider;

  // Backs the local wallet source that provideWalletRepository builds.
  private Provider<SharedPreferencesStore> walletStoreProvider;

  private Provider<SharedPreferences> withdrawPreferencesProvider;

  // Backs WithdrawPreferences inside the withdraw repository.
  private Provider<SharedPreferencesStore> withdrawStoreProvider;

  // One Gson for the graph: the Retrofit client, the websocket, every data source passed through
  // remote() or local(), the JWT parsers and the notification service all share it.
  private Provider<Gson> gsonProvider;

  // Besides the HTTP client and websocket factories, every view model gets this collector lazily
  // as its analytics member, through baseViewModel or the shared trailing factory arguments.
  private Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<StatusCodeFixInterceptor> statusCodeFixInterceptorProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<ApiClientFactory> apiClientFactoryProvider;

  // The single OkHttpClient behind the base Retrofit client; the websocket factory takes the API
  // client factory instead.
  private Provider<OkHttpClient> okHttpClientProvider;

  // Read by the base Retrofit client, the websocket client, WelcomeViewModel,
  // SecretEnvironmentsViewModel and the splash init use case.
  private Provider<EnvironmentManager> environmentManagerProvider;

  // The one client that all the numbered Retrofit providers are derived from.
  private Provider<network.BaseRetrofit> baseRetrofitProvider;

  private Provider<Retrofit> primaryRetrofitProvider;

  private Provider<Retrofit> secondaryRetrofitProvider;

  private Provider<Retrofit> quaternaryRetrofitProvider;

  private Provider<Retrofit> septenaryRetrofitProvider;

  // Built on the primary Retrofit client together with InfoApi; both feed the remote auth source.
  private Provider<com.gartara.data.repository.login.data.AuthApi> authApiProvider;

  private Provider<InfoApi> infoApiProvider;

  private Provider<com.gartara.data.repository.account.AccountApi> accountApiProvider;

  private Provider<com.gartara.data.repository.user.data.BeneficiaryApi> beneficiaryApiProvider;

  private Provider<ConfigurationApi> configurationApiProvider;

  private Provider<AppSettingsApi> appSettingsApiProvider;

  private Provider<com.gartara.data.repository.atlax.data.AtlaxApi> atlaxApiProvider;

  private Provider<com.gartara.data.repository.transaction.data.TransactionApi> transactionApiProvider;

  private Provider<Retrofit> quinaryRetrofitProvider;

  private Provider<Retrofit> octonaryRetrofitProvider;

  private Provider<app.normedor.NormeDorVehicleRepository> normeDorVehicleRepositoryProvider;

  private Provider<com.gartara.data.repository.wallet.data.DenariusWalletApi> denariusWalletApiProvider;

  private Provider<com.gartara.data.repository.order.data.TripRequestApi> tripRequestApiProvider;

  // auth2.AuthRepository, built as AuthRepositoryImpl; not the same type as the
  // app.auth.AuthRepository remote source held by the next field.
  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<app.auth.AuthRepository> authRemoteDataSourceProvider;

  // app.user2.UserRepository, the Gson-backed local source; user.repository.UserRepository in the
  // next field is the combined repository built over it.
  private Provider<app.user2.UserRepository> userLocalDataSourceProvider;

  private Provider<user.repository.UserRepository> userRepositoryProvider;

  private Provider<VehicleTypeService> vehicleTypeServiceProvider;

  private Provider<wallet.repository2.WalletRepository> walletRepositoryProvider;

  // One RealTimeStatusStore shared by the websocket client, the trip service, the ride and
  // delivery repositories, the realtime client and the chat repository.
  private Provider<app.profile.RealTimeStatusStore> realTimeStatusStoreProvider;

  // One websocket client shared by the trip service, the realtime status repository, the realtime
  // client, the ride repository and the chat remote source.
  private Provider<realtime.RealtimeWebSocketClient> webSocketClientProvider;

  private Provider<app.network4.TripService> tripServiceProvider;

  private Provider<app.ride.request.RideActionRepository> rideActionRepositoryProvider;

  private Provider<ride.api.RideRepository> rideRepositoryProvider;

  private Provider<domain.api.DeliveryService> deliveryServiceProvider;

  private Provider<app.performance.PerformanceRepository> performanceRepositoryProvider;

  private Provider<com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi> realTimeStatusApiProvider;

  private Provider<app.realtime2.RealTimeStatusRepository> realTimeStatusRepositoryProvider;

  private Provider<realtime2.RealTimeClient> realTimeClientProvider;

  private Provider<ride.realtime.RealTimeRideRepository> realTimeRideRepositoryProvider;

  // One relay: observePerformanceUseCaseProvider and the notification service's
  // SavePerformanceUseCase both get this same instance.
  private Provider<app.state2.StateRelay> stateRelayProvider;

  // One facade shared by WithdrawMoneyUseCase, WalletViewModel and the notification service's
  // transaction notifier.
  private Provider<app.wallet.updates.WalletOperationUpdatesFacade> walletOperationUpdatesProvider;

  // Shared by the configuration repository and by every TransactionRepositoryImpl built in
  // initialize.
  private Provider<TransactionPointsStore> transactionPointsStoreProvider;

  // The configuration repository that most use cases, view models and feature modules read.
  private Provider<ConfigurationRepository2> configurationRepositoryProvider;

  private Provider<LogSink> logSinkProvider;

  private Provider<CoreManager> coreManagerProvider;

  // One legacy bridge instance, handed to every view model and to the feature modules'
  // dependencies, the withdraw router, several fragments and the notification service.
  private Provider<InteractorProvider> interactorProvider;

  private Provider<PurchaseModule> purchaseModuleProvider;

  private Provider<WalletComponent> walletComponentProvider;

  private Provider<BuyDataManager> buyDataManagerProvider;

  private Provider<WalletInterestManager> walletInterestManagerProvider;

  private Provider<FeatureComponent> featureComponentProvider;

  private Provider<app.chat2.ChatViewModel> chatViewModelProvider;

  // Built as a FirebaseIdentityProvider over Resources; read by the logout use case and by the FCM
  // id and token use cases.
  private Provider<app.session2.SessionStore> sessionStoreProvider;

  private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  // Read lazily by baseViewModel and the legacy bridge interactor, and through a lambda by the
  // token authenticator, because its inputs include the feature managers and the HTTP stack.
  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private Provider<CheckLoginUseCase> checkLoginUseCaseProvider;

  private Provider<InitSupportedVehicleTypeUseCase> initSupportedVehicleTypeUseCaseProvider;

  private Provider<MobileMoneyResultUseCase> mobileMoneyResultUseCaseProvider;

  // One withdraw repository, shared by the withdraw use cases, the mobile money result use case
  // and the notification service.
  private Provider<withdraw.WithdrawRepository> withdrawRepositoryProvider;

  private Provider<SessionViewModel> sessionViewModelProvider;

  private Provider<WelcomeViewModel> welcomeViewModelProvider;

  private Provider<BlockedUserViewModel> blockedUserViewModelProvider;

  private Provider<LocalUserViewModel> localUserViewModelProvider;

  private Provider<app.checkout.LoginUseCase> loginUseCaseProvider;

  private Provider<app.checkout.VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private Provider<app.checkout.LoginWithVehicleTypeUseCase> loginWithVehicleTypeUseCaseProvider;

  private Provider<terms.AcceptTermsUseCase> acceptTermsUseCaseProvider;

  private Provider<app.startup.GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private Provider<app.user.UserLoader> userLoaderProvider;

  // Like the other ViewModel-typed fields, this provider is also put into the view-model map under
  // its view model's class.
  private Provider<ViewModel> loginViewModelProvider;

  private Provider<ViewModel> vehicleTypeViewModelProvider;

  private Provider<ViewModel> accountViewModelProvider;

  private Provider<ViewModel> authViewModelProvider;

  private Provider<ViewModel> availableVehiclesViewModelProvider;

  private Provider<ViewModel> unsupportedCountryViewModelProvider;

  private Provider<ViewModel> agreementsViewModelProvider;

  private Provider<ViewModel> acceptAgreementsViewModelProvider;

  private Provider<ViewModel> configurationViewModelProvider;

  private Provider<ViewModel> splashViewModelProvider;

  private Provider<ViewModel> mainViewModelProvider;

  private Provider<domain.api.FoodService> foodServiceProvider;

  private Provider<servicelogging.ServiceRepositoryProvider> serviceRepositoryProviderProvider;

  private Provider<servicelogging.ServiceEventLogger> serviceEventLoggerProvider;

  private Provider<realtimestatus.ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider;

  private Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider;

  private Provider<usecase.UserUseCase> userUseCaseProvider;

  private Provider<notification.NotificationComponent> notificationComponentProvider;

  // Always returns the same unmodifiable map; ViewModelFactoryProvider is built over it.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  // The factory that activities, fragments, bottom sheets, dialogs and the withdraw router use to
  // obtain view models.
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Read each time dispatchingAndroidInjector() runs, so every dispatcher sees the same
  // class-to-factory map.
  private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactories;

  // One router, injected into both MainActivity and WithdrawActivity.
  private Provider<routing.WithdrawRouter> withdrawRouterProvider;

  // All wiring runs here before build returns; initialize calls get() only inside lambdas, so no
  // get runs while the fields are being assigned.
  private AppComponent2(GartaRaApplication application) {
    initialize(application);
  }

  // The constructor is private, so this builder is the only way in, and build refuses to run until
  // application() has been given.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Assigns every provider field and builds both lookup maps. Order matters only where a field is
  // passed as a value: ServiceFactory.create for the logout use case reads
  // walletInterestManagerProvider as it runs, so that must already be set, whereas the lambda for
  // the mobile money result use case names withdrawRepositoryProvider, which is assigned a little
  // further down.
  private void initialize(final GartaRaApplication application) {
    // InstanceFactory hands back the same application on every get; wrap only forwards each get,
    // so neither adds a cache.
    this.gartaRaApplicationProvider = wrap(dagger.internal.InstanceFactory.create(application));
    // Application, Context and Resources are not in DoubleCheck: each get goes through the
    // AppModule factory again.
    this.applicationProvider = wrap(app.di.modules.ApplicationProvider.create(appModule, gartaRaApplicationProvider));
    this.contextProvider = wrap(ContextProvider.create(appModule, applicationProvider));
    this.resourcesProvider = wrap(ResourcesProvider.create(appModule, applicationProvider));
    // The tracker read by RealTimeActivity subclasses and by MainActivity's coordinator member.
    this.analyticsTrackerProvider = wrap(AnalyticsProvider.create(appModule, gartaRaApplicationProvider));
    // A single instance, handed to StartActivity's navigator and the location service's
    // preferences member.
    this.gpsProviderReceiverProvider = DoubleCheck.provider(SettingsProvider.create(appModule));
    // A single instance, handed to the splash fragment's tracker and the home fragment's theme
    // member.
    this.remoteConfigFetcherProvider = DoubleCheck.provider(LoggerProvider.create(appModule));
    // A fresh AnalyticsModule is made inside the lambda, but DoubleCheck runs the lambda once, so
    // the whole graph shares one CompositeAnalytics.
    this.compositeAnalyticsProvider = DoubleCheck.provider(() -> new AnalyticsModule().provideAnalytics(applicationProvider.get()));
    // Not cached: each get makes a new PermissionManager, and the fragments and dialogs wrap this
    // provider in DoubleCheck.lazy so each keeps its own.
    this.permissionManagerProvider = () -> new PermissionManager();

    // Preferences: each file is opened once; the stores wrap the same SharedPreferences.
    this.chatPreferencesProvider = DoubleCheck.provider(ChatPreferencesProvider.create(preferencesModule, contextProvider));
    // The login file; the store on the next line wraps this same instance, because DoubleCheck
    // returns it to every get.
    this.loginPreferencesProvider = DoubleCheck.provider(LoginPreferencesProvider.create(preferencesModule, contextProvider));
    this.loginStoreProvider = DoubleCheck.provider(LoginStoreProvider.create(preferencesModule, loginPreferencesProvider));
    this.userPreferencesProvider = DoubleCheck.provider(UserPreferencesProvider.create(preferencesModule, contextProvider));
    this.userStoreProvider = DoubleCheck.provider(UserStoreProvider.create(preferencesModule, userPreferencesProvider));
    this.configPreferencesProvider = DoubleCheck.provider(ConfigPreferencesProvider.create(preferencesModule, contextProvider));
    // Built inline rather than through a factory, over the config file opened just above.
    this.configStoreProvider = DoubleCheck.provider(() -> new SharedPreferencesStore(configPreferencesProvider.get()));
    // The factory name says app preferences; it opens the vehicle-type file.
    this.vehicleTypePreferencesProvider = DoubleCheck.provider(ProvideAppPreferencesFactory.create(preferencesModule, contextProvider));
    this.vehicleTypeStoreProvider = DoubleCheck.provider(VehicleTypeStoreProvider.create(preferencesModule, vehicleTypePreferencesProvider));
    this.transactionPreferencesProvider = DoubleCheck.provider(TransactionPreferencesProvider.create(preferencesModule, contextProvider));
    // As with each pair here, the store wraps the file opened on the line before it.
    this.transactionStoreProvider = DoubleCheck.provider(TransactionStoreProvider.create(preferencesModule, transactionPreferencesProvider));
    // The factory name says session preferences; it opens the wallet file.
    this.walletPreferencesProvider = DoubleCheck.provider(app.di2.ProvideSessionPreferencesFactory.create(preferencesModule, contextProvider));
    this.walletStoreProvider = DoubleCheck.provider(app.di2.ProvideWalletStoreFactory.create(preferencesModule, walletPreferencesProvider));
    // The factory name says user preferences; it opens the withdraw file.
    this.withdrawPreferencesProvider = DoubleCheck.provider(ProvideUserPreferencesFactory.create(preferencesModule, contextProvider));
    this.withdrawStoreProvider = DoubleCheck.provider(ProvideWithdrawStoreFactory.create(preferencesModule, withdrawPreferencesProvider));

    // Network.
    this.gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(networkModule));
    // Built once from the Context and shared by the HTTP client factory, the websocket client and
    // every view model.
    this.chuckerCollectorProvider = DoubleCheck.provider(ProvideLocalStorageFactory.create(networkModule, contextProvider));
    // local() gives TokenStorage its lazy Gson before DoubleCheck stores it, so every reader gets
    // the filled instance.
    this.tokenStorageProvider = DoubleCheck.provider(() -> local(new TokenStorage(loginStoreProvider.get())));
    // ClientFactory builds the session repository from token storage; the outer DoubleCheck keeps
    // one instance whatever the factory does per get.
    this.sessionRepositoryProvider = DoubleCheck.provider(wrap(ClientFactory.create(tokenStorageProvider)));
    // Handed, with the authenticator, the status-code interceptor, the Chucker collector and the
    // Context, to PaymentScreenFactory, which builds the API client factory.
    this.authInterceptorProvider = PaymentServiceFactory.create(tokenStorageProvider);
    this.statusCodeFixInterceptorProvider = app.network2.StoreFactory.instance();
    // The authenticator reaches the repository and both use cases lazily: they need the client
    // that the authenticator is part of.
    this.tokenAuthenticatorProvider = SyncManagerFactory.create(() -> authRepositoryProvider.get(), () -> refreshTokenUseCaseProvider.get(), () -> logoutUseCaseProvider.get());
    // The authenticator provider assigned just above names authRepositoryProvider,
    // refreshTokenUseCaseProvider and logoutUseCaseProvider, all still null at that point; they
    // are read only when its lambdas run. The cycle this avoids runs from this factory to
    // okHttpClientProvider, baseRetrofitProvider, primaryRetrofitProvider, authApiProvider,
    // authRemoteDataSourceProvider and authRepositoryProvider, and back to the authenticator.
    this.apiClientFactoryProvider = DoubleCheck.provider(PaymentScreenFactory.create(tokenAuthenticatorProvider, statusCodeFixInterceptorProvider, authInterceptorProvider, chuckerCollectorProvider, contextProvider));
    // One OkHttpClient, built from the API client factory.
    this.okHttpClientProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(networkModule, apiClientFactoryProvider));
    // Built from the Context on first get.
    this.environmentManagerProvider = DoubleCheck.provider(() -> coreModule.provideEnvironmentManager(contextProvider.get()));
    // Built once from the environment manager, the HTTP client and Gson; the numbered Retrofit
    // providers below all read this one instance.
    this.baseRetrofitProvider = DoubleCheck.provider(() -> coreModule.provideApiClient(environmentManagerProvider.get(), okHttpClientProvider.get(), gsonProvider.get()));
    // The numbered Retrofit providers have no DoubleCheck. Primary serves auth and info, secondary
    // serves most APIs, quaternary serves atlax and trackable, quinary serves the wallet and
    // transfer APIs, septenary serves rating and octonary serves messages.
    this.primaryRetrofitProvider = ProvideRetrofitPrimaryFactory.create(networkModule, baseRetrofitProvider);
    this.secondaryRetrofitProvider = ProvideRetrofitSecondaryFactory.create(networkModule, baseRetrofitProvider);
    this.quaternaryRetrofitProvider = ProvideRetrofitQuaternaryFactory.create(networkModule, baseRetrofitProvider);
    this.quinaryRetrofitProvider = app.di2.ProvideRetrofitQuinaryFactory.create(networkModule, baseRetrofitProvider);
    this.octonaryRetrofitProvider = app.di2.ProvideRetrofitOctonaryFactory.create(networkModule, baseRetrofitProvider);
    this.septenaryRetrofitProvider = ProvideRetrofitSeptenaryFactory.create(networkModule, baseRetrofitProvider);
    // Each API on this and the next lines is created once; APIs created inline through .get()
    // further down have no DoubleCheck of their own and are kept only as long as the object that
    // holds them.
    this.authApiProvider = DoubleCheck.provider(ProvideAuthApiFactory.create(apiModule, primaryRetrofitProvider));
    this.infoApiProvider = DoubleCheck.provider(ProvideInfoApiFactory.create(apiModule, primaryRetrofitProvider));
    this.accountApiProvider = DoubleCheck.provider(ProvideAccountApiFactory.create(apiModule, secondaryRetrofitProvider));
    this.beneficiaryApiProvider = DoubleCheck.provider(ProvideBeneficiaryApiFactory.create(apiModule, secondaryRetrofitProvider));
    this.configurationApiProvider = DoubleCheck.provider(ProvideConfigurationApiFactory.create(apiModule, secondaryRetrofitProvider));
    this.appSettingsApiProvider = DoubleCheck.provider(ProvideAppSettingsApiFactory.create(apiModule, secondaryRetrofitProvider));
    this.atlaxApiProvider = DoubleCheck.provider(ProvideAtlaxApiFactory.create(apiModule, quaternaryRetrofitProvider));
    this.denariusWalletApiProvider = DoubleCheck.provider(app.di2.ProvideDenariusWalletApiFactory.create(apiModule, quinaryRetrofitProvider));
    // Transaction and trip request APIs both use the secondary client and are combined in the
    // WalletRepository data source that the transaction repositories use.
    this.transactionApiProvider = DoubleCheck.provider(TransactionApiProvider.create(apiModule, secondaryRetrofitProvider));
    this.tripRequestApiProvider = DoubleCheck.provider(TripRequestApiProvider.create(apiModule, secondaryRetrofitProvider));

    // Repositories.
    this.authRemoteDataSourceProvider = DoubleCheck.provider(() -> remote(new app.auth.AuthRepository(authApiProvider.get(), infoApiProvider.get())));
    // One AuthRepositoryImpl over token storage, the remote auth source, a new PingRepository
    // filled by remote(), and the session repository.
    this.authRepositoryProvider = DoubleCheck.provider(() -> new AuthRepositoryImpl(tokenStorageProvider.get(), authRemoteDataSourceProvider.get(), remote(new PingRepository()), sessionRepositoryProvider.get()));
    // The user local source: GsonRepositoryFactory over the user store, a config from
    // ConfigFactory, and Gson.
    this.userLocalDataSourceProvider = DoubleCheck.provider(wrap(GsonRepositoryFactory.create(userStoreProvider, wrap(app.user.data.ConfigFactory.create()), gsonProvider)));
    // Combines a remote account source over the beneficiary, configuration and account APIs, the
    // local source, a new CustomerCache that lives as long as this singleton, and the remote auth
    // source.
    this.userRepositoryProvider = DoubleCheck.provider(() -> new app.user.data.UserRepositoryImpl(remote(new app.user2.AccountRepository(beneficiaryApiProvider.get(), configurationApiProvider.get(), accountApiProvider.get())), userLocalDataSourceProvider.get(), new app.user2.CustomerCache(), authRemoteDataSourceProvider.get()));
    // ServiceProviderFactory is created and asked once, inside the singleton, so the repository
    // holds a single service over the vehicle-type store.
    this.vehicleTypeServiceProvider = DoubleCheck.provider(() -> new com.gartara.app.provision.remote.VehicleTypeRepository(ServiceProviderFactory.create(vehicleTypeStoreProvider).get()));
    // Built by provideWalletRepository on first get and then kept.
    this.walletRepositoryProvider = DoubleCheck.provider(() -> provideWalletRepository());
    // The NormeDor API is created inline on the secondary client, and a new NormeDorMappingHolder
    // lives as long as this singleton.
    this.normeDorVehicleRepositoryProvider = DoubleCheck.provider(() -> new data.normedor.NormeDorVehicleRepositoryImpl(remote(new normedor.NormeDorMappingUseCase(app.di2.ProvideNormeDorApiFactory.create(apiModule, secondaryRetrofitProvider).get())), new normedor.NormeDorMappingHolder()));
    this.realTimeStatusStoreProvider = DoubleCheck.provider(app.profile.SessionModelFactory.instance());
    // The websocket client needs the auth and user repositories, so its first get also builds the
    // whole HTTP stack behind them.
    this.webSocketClientProvider = DoubleCheck.provider(app.di2.ProvideRepositoryFactory.create(networkModule, apiClientFactoryProvider, gsonProvider, environmentManagerProvider, authRepositoryProvider, userRepositoryProvider, realTimeStatusStoreProvider, chuckerCollectorProvider));
    // The trip service combines the websocket with the atlax API on the quaternary client.
    this.tripServiceProvider = DoubleCheck.provider(app.network4.ApiServiceFactory.create(webSocketClientProvider, atlaxApiProvider, resourcesProvider, gsonProvider));
    // Not in DoubleCheck, and the lambda makes a new RideErrorHandler on each get; the ride,
    // delivery and food repositories each take one action repository when they are built.
    this.rideActionRepositoryProvider = app.ride.request.RideRepositoryFactory.create(app.di2.ProvideGeneralRideApiFactory.create(apiModule, secondaryRetrofitProvider), app.di2.RejectRideApiProvider.create(apiModule, secondaryRetrofitProvider), () -> new com.gartara.data.entity.ride.RideErrorHandler(resourcesProvider.get()), resourcesProvider, gsonProvider);
    // The trip repositories get the action repository as their generated members injection
    // would give it.
    this.rideRepositoryProvider = DoubleCheck.provider(() -> {
      ride.RideTripRepository instance = new ride.RideTripRepository(tripServiceProvider.get(), realTimeStatusStoreProvider.get(), new ride.FenleTroNotificatorImpl(), webSocketClientProvider.get());
      // Set inside the lambda, before DoubleCheck stores and returns the instance, so no caller
      // ever sees the repository without its action repository.
      instance.service = rideActionRepositoryProvider.get();
      return instance;
    });
    // Same pattern as the ride repository: the service field is filled before the first get
    // returns.
    this.deliveryServiceProvider = DoubleCheck.provider(() -> {
      app.ride2.RideServiceImpl instance = new app.ride2.RideServiceImpl(new app.ride2.SendUpdatesNotificator(), realTimeStatusStoreProvider.get(), tripServiceProvider.get());
      instance.service = rideActionRepositoryProvider.get();
      return instance;
    });
    // Performance repository over the bonus data source on the trip request API, with its own
    // PerformanceUpdatesNotificator.
    this.performanceRepositoryProvider = DoubleCheck.provider(() -> new performance.PerformanceRepositoryImpl(remote(new bonus.PerformanceBonusRepository(tripRequestApiProvider.get())), new performance.PerformanceUpdatesNotificator()));
    this.realTimeStatusApiProvider = DoubleCheck.provider(app.di2.ProvideRealTimeStatusApiFactory.create(apiModule, secondaryRetrofitProvider));
    // Combines the realtime status API, the websocket, Resources and Gson.
    this.realTimeStatusRepositoryProvider = DoubleCheck.provider(app.realtime2.RealTimeStatusRepositoryFactory.create(realTimeStatusApiProvider, webSocketClientProvider, resourcesProvider, gsonProvider));
    // The realtime client ties the websocket, the status repository and the status store together;
    // the raw cast fits ProfileFactory's provider to this field's type.
    this.realTimeClientProvider = (Provider) DoubleCheck.provider(app.profile.ProfileFactory.create(webSocketClientProvider, realTimeStatusRepositoryProvider, realTimeStatusStoreProvider));
    // The chat repository, over the chat preferences file, the websocket and the status store;
    // chatViewModelProvider is its only reader.
    this.realTimeRideRepositoryProvider = DoubleCheck.provider(() -> new app.chat.ChatRepositoryImpl(new app.chat.ChatLocalDataSource(chatPreferencesProvider.get()), new app.chat.ChatRemoteDataSource(webSocketClientProvider.get()), realTimeStatusStoreProvider.get()));
    this.walletOperationUpdatesProvider = DoubleCheck.provider(() -> new app.wallet.updates.WalletOperationUpdatesFacade(new app.wallet.updates.DorraLioUpdatesNotifier()));
    // Built over a new StateSubject that is held for the life of the component.
    this.stateRelayProvider = DoubleCheck.provider(() -> new notifications.NotificatorAdapter(new app.state.StateSubject()));
    // Built over the transaction file's store and Gson.
    this.transactionPointsStoreProvider = DoubleCheck.provider(StoreFactory.createFactory(transactionStoreProvider, gsonProvider));
    // One configuration repository over the remote settings source (configuration, app settings
    // and atlax APIs), the local settings source over the config file, and the points store.
    this.configurationRepositoryProvider = DoubleCheck.provider(() -> new app.configuration3.ConfigurationRepositoryImpl2(remote(new app.settings.SettingsRepository(configurationApiProvider.get(), appSettingsApiProvider.get(), atlaxApiProvider.get())), local(new app.settings.SettingsLocalDataSource(configStoreProvider.get(), resourcesProvider.get())), transactionPointsStoreProvider.get()));

    // Feature managers, each built by its module over the core manager and the legacy bridge.
    this.logSinkProvider = DoubleCheck.provider(() -> coreModule.provideLogger());
    // Every feature module below is built on this one core manager, which itself needs the
    // Context, analytics, the log sink and the API client factory.
    this.coreManagerProvider = DoubleCheck.provider(() -> coreModule.provideCoreManager(contextProvider.get(), compositeAnalyticsProvider.get(), logSinkProvider.get(), apiClientFactoryProvider.get()));
    // Pairs the interactor from provideLegacyBridgeInteractor with a new UI interactor; the first
    // get builds the wallet, user and configuration repositories behind it.
    this.interactorProvider = DoubleCheck.provider(() -> legacy.bridge.LegacyBridgeComponent.Provider.create(provideLegacyBridgeInteractor(), new legacy.bridge.LegacyBridgeUiInteractorImpl()));
    // Each feature-manager lambda makes its own module instance; DoubleCheck runs the lambda once,
    // so each module, and the manager it returns, exists once.
    this.purchaseModuleProvider = DoubleCheck.provider(() -> {
      ConfigModule module = new ConfigModule();
      // The config dependencies add a country-city use case and the current-user use case to the
      // bridge interactor.
      return module.provideConfigManager(contextProvider.get(), coreManagerProvider.get(), module.provideConfigDependencies(interactorProvider.get(), new GetCountryCityUseCase(configurationRepositoryProvider.get()), getCurrentUserUseCaseProvider.get()));
    });
    this.walletComponentProvider = DoubleCheck.provider(() -> {
      ServicesModule module = new ServicesModule();
      return module.provideServicesManager(contextProvider.get(), coreManagerProvider.get(), module.provideLegacyBridgeDependencies(interactorProvider.get()));
    });
    // BuyDataModule is used through its static Factory rather than an instance, and its purchase
    // channel is a new EmptyPurchaseChannel.
    this.buyDataManagerProvider = DoubleCheck.provider(() -> BuyDataModule.Factory.createManager(contextProvider.get(), coreManagerProvider.get(), BuyDataModule.Factory.createDependencies(interactorProvider.get(), new buydata.EmptyPurchaseChannel())));
    this.walletInterestManagerProvider = DoubleCheck.provider(() -> {
      WalletInterestModule module = new WalletInterestModule();
      return module.provideWalletInterestManager(contextProvider.get(), module.provideWalletInterestDependencies(interactorProvider.get()), coreManagerProvider.get());
    });
    this.featureComponentProvider = DoubleCheck.provider(() -> {
      BridgeModule module = new BridgeModule();
      return module.provideBridgeManager(contextProvider.get(), coreManagerProvider.get(), module.provideLegacyBridgeDependencies(interactorProvider.get()));
    });

    // Use cases shared by every view model (BaseViewModel members).
    this.sessionStoreProvider = DoubleCheck.provider(() -> new app.services.FirebaseIdentityProvider(resourcesProvider.get()));
    // Not wrapped in DoubleCheck; the token authenticator reaches it through a lambda, and every
    // view model receives it among its shared members.
    this.refreshTokenUseCaseProvider = WalletFactory.create(authRepositoryProvider, compositeAnalyticsProvider);
    this.passwordRefreshUseCaseProvider = RideFactory.create(authRepositoryProvider, compositeAnalyticsProvider);
    // Takes providers of sixteen bindings, among them all five feature managers and the three
    // service repositories; they are read as values here, so every one of them must be assigned
    // above this statement.
    this.logoutUseCaseProvider = ServiceFactory.create(authRepositoryProvider, configurationRepositoryProvider, userRepositoryProvider, walletRepositoryProvider, rideRepositoryProvider, deliveryServiceProvider, performanceRepositoryProvider, realTimeClientProvider, sessionStoreProvider, walletInterestManagerProvider, purchaseModuleProvider, buyDataManagerProvider, featureComponentProvider, compositeAnalyticsProvider, vehicleTypeServiceProvider, walletComponentProvider);
    // A singleton over the state relay, so every view model shares one observe-performance use
    // case.
    this.observePerformanceUseCaseProvider = DoubleCheck.provider(app.di.mapper.MapperFactory.createFactory(stateRelayProvider));
    // Each get builds a new use case over the singleton repository; the same holds for the other
    // lambdas below that are not in DoubleCheck.
    this.getSessionStateUseCaseProvider = () -> new GetSessionStateUseCase(authRepositoryProvider.get());
    this.getCurrentUserUseCaseProvider = () -> new GetCurrentUserUseCase(userRepositoryProvider.get());

    // Start: session check.
    this.checkLoginUseCaseProvider = () -> new CheckLoginUseCase(authRepositoryProvider.get(), userRepositoryProvider.get(), new auth.JwtTokenParser(gsonProvider.get()));
    // The get and set use cases are both built over the one vehicle type service.
    this.initSupportedVehicleTypeUseCaseProvider = () -> new InitSupportedVehicleTypeUseCase(getCurrentUserUseCaseProvider.get(), new GetSupportedVehicleTypeUseCase(vehicleTypeServiceProvider.get()), new SetSupportedVehicleTypeUseCase(vehicleTypeServiceProvider.get()));
    // withdrawRepositoryProvider is assigned just below; the lambda reads the field only when
    // called, and nothing calls it during initialize.
    this.mobileMoneyResultUseCaseProvider = () -> new MobileMoneyResultUseCase(withdrawRepositoryProvider.get());

    // Combines the withdraw API on the secondary client, the transfer API on the quinary client
    // and the transaction API with WithdrawPreferences over the withdraw file, a new status stream
    // and Gson.
    this.withdrawRepositoryProvider = DoubleCheck.provider(() -> new withdraw.WithdrawRepository(remote(new app.di.injection.WithdrawTransactionRepository(app.di2.WithdrawApiProvider.create(apiModule, secondaryRetrofitProvider).get(), app.di2.TransferApiProvider.create(apiModule, quinaryRetrofitProvider).get(), transactionApiProvider.get())), local(new app.di.injection.WithdrawPreferences(withdrawStoreProvider.get())), new app.di.injection.WithdrawStatusStream(), gsonProvider.get()));

    // View models.
    this.sessionViewModelProvider = InjectorFactory.create(checkLoginUseCaseProvider, getCurrentUserUseCaseProvider, initSupportedVehicleTypeUseCaseProvider, mobileMoneyResultUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // The eight trailing arguments of each view-model factory call here and below are the shared
    // view-model members, in the order baseViewModel sets them: resources, interactor, logout,
    // Chucker, refresh token, observe performance, password refresh and session state.
    this.welcomeViewModelProvider = SummaryFactory.create(environmentManagerProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    this.blockedUserViewModelProvider = wrap(ProfileFactory.create(authRepositoryProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider));
    this.localUserViewModelProvider = LedgerFactory.create(getCurrentUserUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // A new UserLoader, with a new CrashlyticsUserLogger, on each get.
    this.userLoaderProvider = () -> new app.user.UserLoader(userRepositoryProvider.get(), new app.startup.CrashlyticsUserLogger());
    this.getConfigurationUseCaseProvider = () -> new app.startup.GetConfigurationUseCase(configurationRepositoryProvider.get());
    // The local getSupportedVehicleTypeUseCaseProvider declared next shadows the field of the same
    // name for the rest of initialize; it is later copied into the field so the private helpers
    // and injector factories use the same provider.
    Provider<SetSupportedVehicleTypeUseCase> setSupportedVehicleTypeUseCaseProvider = () -> new SetSupportedVehicleTypeUseCase(vehicleTypeServiceProvider.get());
    Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider = () -> new GetSupportedVehicleTypeUseCase(vehicleTypeServiceProvider.get());
    // Login gets the set-vehicle-type provider; login with vehicle type, two statements down, gets
    // the get-vehicle-type provider.
    this.loginUseCaseProvider = app.checkout.ReceiptFactory.create(authRepositoryProvider, compositeAnalyticsProvider, setSupportedVehicleTypeUseCaseProvider);
    this.verifyOtpUseCaseProvider = app.checkout.PaymentFactory.create(authRepositoryProvider, userRepositoryProvider, compositeAnalyticsProvider);
    this.loginWithVehicleTypeUseCaseProvider = app.checkout.OrderFactory.create(authRepositoryProvider, userRepositoryProvider, compositeAnalyticsProvider, getSupportedVehicleTypeUseCaseProvider);
    this.acceptTermsUseCaseProvider = wrap(terms.AccountFactory.create(userRepositoryProvider));
    // A new GetCarVehicles on each get; read by the auth, splash and vehicles view models.
    Provider<app.vehicle.GetCarVehicles> getCarVehiclesProvider = () -> new app.vehicle.GetCarVehicles(userRepositoryProvider.get());
    // LoginViewModel takes no constructor arguments; what it gets from here are the shared members
    // that baseViewModel sets.
    this.loginViewModelProvider = () -> baseViewModel(new app.login.LoginViewModel());
    // The raw cast turns the factory's typed provider into a Provider<ViewModel> so it can go into
    // the view-model map; the same cast recurs for every factory-built view model.
    this.vehicleTypeViewModelProvider = (Provider) app.di.feature.FeatureProvider.create(loginUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    this.accountViewModelProvider = (Provider) account.DetailsPresenterFactory.create(loginWithVehicleTypeUseCaseProvider, userLoaderProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    this.authViewModelProvider = (Provider) app.auth3.ProfileFactory.create(loginUseCaseProvider, verifyOtpUseCaseProvider, getCarVehiclesProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // GetAvailableVehicles is built over the user repository each time the lambda runs.
    this.availableVehiclesViewModelProvider = (Provider) ui.vehicle.ProfileScreenFactory.create(() -> new app.vehicle.GetAvailableVehicles(userRepositoryProvider.get()), resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    this.unsupportedCountryViewModelProvider = () -> baseViewModel(new app.onboarding.location.UnsupportedCountryViewModel());
    // Two agreement view models share the accept-terms provider: this one built by hand, the next
    // one by its factory.
    this.agreementsViewModelProvider = () -> baseViewModel(new app.ui.agreement.AgreementsViewModel(acceptTermsUseCaseProvider.get()));
    this.acceptAgreementsViewModelProvider = (Provider) app.agreements.StartupPresenterFactory.create(acceptTermsUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    this.configurationViewModelProvider = (Provider) app.forgotpin.ConfigurationViewModel_Factory.create(getConfigurationUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // SplashViewModel has no checked-in factory: it is built from its seven use cases, then gets
    // the BaseViewModel members as the other factories give them.
    this.splashViewModelProvider = () -> baseViewModel(new app.splash2.SplashViewModel(
        new app.startup.SplashStartupUseCase(provideLocationUseCase(), provideSplashInitUseCase(), compositeAnalyticsProvider.get()),
        userLoaderProvider.get(),
        new app.user.CheckAppSignatureUseCase(app.info.ServiceFactory.create(app.provision.info.InfoFactory.create(infoApiProvider, resourcesProvider, gsonProvider)).get()),
        new app.startup.SendMetaDataUseCase(getSupportedVehicleTypeUseCaseProvider.get(), configurationRepositoryProvider.get(), new app.startup.GetFcmIdUseCase(sessionStoreProvider.get()), compositeAnalyticsProvider.get()),
        getCarVehiclesProvider.get(),
        new realtimestatus.GetWebSocketStateUseCase(realTimeClientProvider.get()),
        new realtimestatus.DisconnectUseCase(realTimeClientProvider.get())));

    // Main shell.
    Provider<com.gartara.data.repository.communication.data.MessageApi> messageApiProvider = DoubleCheck.provider(app.di2.ProvideMessageApiFactory.create(apiModule, octonaryRetrofitProvider));
    // The outer DoubleCheck keeps one message repository, and the UnreadCounter is a DoubleCheck
    // made here, so the repository factory sees a single counter.
    Provider<domain.api.MessageRepository> messageRepositoryProvider = (Provider) DoubleCheck.provider(app.providers.RepositoryFactory.create(() -> remote(new messages.MessageRepository(messageApiProvider.get())), DoubleCheck.provider(() -> new messages.UnreadCounter())));
    // A new SetTopUpNotificationUseCase over the bridge interactor on each get; the main and
    // wallet home view models both use it.
    Provider<app.domain.usecase.SetTopUpNotificationUseCase> setTopUpNotificationUseCaseProvider = () -> new app.domain.usecase.SetTopUpNotificationUseCase(interactorProvider.get());
    // Every lambda argument builds its use case afresh when the factory calls it; the
    // PendingTopUpUseCase here gets its own TransactionRepositoryImpl rather than the singleton
    // defined further down.
    this.mainViewModelProvider = (Provider) presentation.ui.main.HomeScreenFactory.create(
        () -> new app.startup.UpdateFcmTokenUseCase(new app.startup.TokenFetcher(sessionStoreProvider.get(), compositeAnalyticsProvider.get()), configurationRepositoryProvider.get(), userRepositoryProvider.get()),
        () -> new messaging.ObserveUnreadCountUseCase(messageRepositoryProvider.get(), getCurrentUserUseCaseProvider.get()),
        getSupportedVehicleTypeUseCaseProvider,
        () -> new app.startup.PerformanceBonusFeatureUseCase(getSupportedVehicleTypeUseCaseProvider.get(), getConfigurationUseCaseProvider.get()),
        () -> new withdrawal.GetWithdrawStatusUseCase(withdrawRepositoryProvider.get()),
        () -> new withdrawal.LogoutUseCase(withdrawRepositoryProvider.get()),
        () -> new app.user.GetNormeDorVehicleMappingsUseCase(normeDorVehicleRepositoryProvider.get(), configurationRepositoryProvider.get()),
        userLoaderProvider,
        () -> new app.user.GetDriverRatingUseCase(userRepositoryProvider.get(), new app.rating.RatingRepositoryImpl(remote(new rating.RatingRepository(app.di2.RatingServiceApiProvider.create(apiModule, septenaryRetrofitProvider).get())))),
        () -> new GetCountryCityUseCase(configurationRepositoryProvider.get()),
        () -> new app.provision.repo.PendingTopUpUseCase(new app.transactions.TransactionRepositoryImpl(remote(new app.di.store.WalletRepository(transactionApiProvider.get(), tripRequestApiProvider.get())), transactionPointsStoreProvider.get()), setTopUpNotificationUseCaseProvider.get()),
        setTopUpNotificationUseCaseProvider,
        configurationRepositoryProvider,
        resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);

    // Withdraw screens.
    Provider<app.di.injection.PartnerRepository> trackableRemoteDataSourceProvider = wrap(app.di.injection.TrackableRepositoryFactory.create(app.di2.TrackableApiProvider.create(apiModule, quaternaryRetrofitProvider), resourcesProvider, gsonProvider));
    // One partner repository over the trackable source on the quaternary client; partner search
    // and nearby agents both read it.
    Provider<domain.api.PartnerRepository> partnerRepositoryProvider = DoubleCheck.provider(() -> new withdraw.PartnerRepository(trackableRemoteDataSourceProvider.get()));
    // Combines the withdraw repository, a user use case, a remote wallet use case and an
    // observe-wallets use case over the operation updates facade; both withdraw view models share
    // this provider.
    Provider<withdrawal.WithdrawMoneyUseCase> withdrawMoneyUseCaseProvider = () -> new withdrawal.WithdrawMoneyUseCase(withdrawRepositoryProvider.get(), new app.user.GetUserUseCase(userRepositoryProvider.get()), new wallet3.GetRemoteWalletUseCase(configurationRepositoryProvider.get(), walletRepositoryProvider.get(), compositeAnalyticsProvider.get()), new wallet.usecase.ObserveWalletsUseCase(walletOperationUpdatesProvider.get()));
    // Each get builds a full new LocationUseCase through provideLocationUseCase.
    Provider<usecase.LocationUseCase> locationUseCaseProvider = () -> provideLocationUseCase();
    // PinConfirmViewModel's factory takes only the eight shared members.
    Provider<ViewModel> pinConfirmViewModelProvider = (Provider) app.pin.ResourceFactory.create(resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> withdrawTutorialViewModelProvider = (Provider) app.presentation.main.HistoryFactory.create(() -> new withdrawal.GetWithdrawEligibilityUseCase(withdrawRepositoryProvider.get()), getCurrentUserUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // interactorProvider appears twice: once as the view model's own dependency and once among the
    // shared members.
    Provider<ViewModel> enterWithdrawAmountViewModelProvider = (Provider) app.presentation.main.DepositFactory.create(() -> new wallet3.GetWalletsUseCase(walletRepositoryProvider.get()), () -> new withdrawal.GetWithdrawFeesUseCase(withdrawRepositoryProvider.get()), () -> new withdrawal.GetWithdrawLimitsUseCase(withdrawRepositoryProvider.get()), interactorProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> partnerSearchViewModelProvider = (Provider) app.presentation.main.BalanceFactory.create(locationUseCaseProvider, () -> new withdrawal.SearchAgentsUseCase(partnerRepositoryProvider.get()), resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> partnersNearbyViewModelProvider = (Provider) app.presentation.main.PartnersNearbyViewModel_Factory.create(() -> new withdrawal.GetNearbyAgentsUseCase(partnerRepositoryProvider.get()), locationUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // Two WithdrawViewModel classes in different packages use the same withdraw money provider;
    // the transfer one also gets a performance bonus use case.
    Provider<ViewModel> withdrawViewModelProvider = (Provider) app.presentation.main.ReportFactory.create(withdrawMoneyUseCaseProvider, configurationRepositoryProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> transferWithdrawViewModelProvider = (Provider) transfer.WithdrawViewModel_Factory.create(withdrawMoneyUseCaseProvider, () -> new app.startup.PerformanceBonusFeatureUseCase(getSupportedVehicleTypeUseCaseProvider.get(), getConfigurationUseCaseProvider.get()), resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);

    // Car registration, wallet PIN and the ride screen's status.
    Provider<ViewModel> vehicleFormViewModelProvider = () -> baseViewModel(new app.rental.VehicleFormViewModel(new app.vehicle.AddCarVehicle(userRepositoryProvider.get())));
    // This ChangePinUseCase and the one in PinChangeViewModel are separate instances over the same
    // user repository.
    Provider<ViewModel> dorraLioPinViewModelProvider = () -> baseViewModel(new app.ui.wallet.DorraLioPinViewModel(new app.domain.ChangePinUseCase(userRepositoryProvider.get(), compositeAnalyticsProvider.get()), userLoaderProvider.get()));
    // Built with its own ObserveRealTimeStatusUseCase, since the field provider for that use case
    // is assigned further down.
    Provider<ViewModel> realTimeStatusViewModelProvider = () -> baseViewModel(new app.realtimestatus.RealTimeStatusViewModel(new realtimestatus.ObserveRealTimeStatusUseCase(realTimeClientProvider.get())));


    // Tab screens. The service repositories of rides, deliveries and food orders.
    this.foodServiceProvider = DoubleCheck.provider(() -> {
      // Combines the food API on the secondary client with a new FoodOrderCache and notificator;
      // the action repository is then set before the instance is returned, as for rides and
      // deliveries.
      app.food.FoodOrderRepository instance = new app.food.FoodOrderRepository(app.food2.FoodRepositoryFactory.create(app.di2.ProvideFoodApiFactory.create(apiModule, secondaryRetrofitProvider), resourcesProvider, gsonProvider).get(), new app.food2.FoodOrderCache(), new app.food.FoodUpdatesNotificator());
      instance.service = rideActionRepositoryProvider.get();
      return instance;
    });
    // One object over the three singleton service repositories; the cancel, state, dispatch and
    // request use cases reach each kind of service through it.
    this.serviceRepositoryProviderProvider = DoubleCheck.provider(() -> new servicelogging.ServiceRepositoryProvider(rideRepositoryProvider.get(), deliveryServiceProvider.get(), foodServiceProvider.get()));
    // A new ServiceEventLogger on each get, over analytics and the ride repository.
    this.serviceEventLoggerProvider = () -> new servicelogging.ServiceEventLogger(compositeAnalyticsProvider.get(), rideRepositoryProvider.get());
    // Read by later view models, the cancel and SOS use cases, dispatchViewModel and the location
    // service.
    this.observeRealTimeStatusUseCaseProvider = () -> new realtimestatus.ObserveRealTimeStatusUseCase(realTimeClientProvider.get());
    // Copies the local provider into the field so dispatchViewModel and the location service
    // injector use the very same provider as the view models above.
    this.getSupportedVehicleTypeUseCaseProvider = getSupportedVehicleTypeUseCaseProvider;
    this.userUseCaseProvider = () -> new usecase.UserUseCase(userRepositoryProvider.get(), compositeAnalyticsProvider.get(), getSupportedVehicleTypeUseCaseProvider.get());
    // Not in DoubleCheck; the driver home, wallet, performance and orders view models all take
    // this provider.
    Provider<app.ridestatus2.ServiceTypesObserver> serviceTypesObserverProvider = app.ridestatus2.RideRatingFactory.create(serviceRepositoryProviderProvider);
    Provider<app.user.GetUserUseCase> getUserUseCaseProvider = () -> new app.user.GetUserUseCase(userRepositoryProvider.get());
    // Built from the vehicle type and configuration use cases; shared by driver home, orders,
    // billing and order history.
    Provider<app.startup.PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider = () -> new app.startup.PerformanceBonusFeatureUseCase(getSupportedVehicleTypeUseCaseProvider.get(), getConfigurationUseCaseProvider.get());
    Provider<performance2.PerformanceListUseCase> performanceListUseCaseProvider = () -> new performance2.PerformanceListUseCase(performanceRepositoryProvider.get(), compositeAnalyticsProvider.get());
    Provider<app.user.GetDriverRatingUseCase> getDriverRatingUseCaseProvider = () -> new app.user.GetDriverRatingUseCase(userRepositoryProvider.get(), new app.rating.RatingRepositoryImpl(remote(new rating.RatingRepository(app.di2.RatingServiceApiProvider.create(apiModule, septenaryRetrofitProvider).get()))));
    Provider<wallet3.GetWalletsUseCase> getWalletsUseCaseProvider = () -> new wallet3.GetWalletsUseCase(walletRepositoryProvider.get());
    // One TransactionRepositoryImpl for wallet home, wallet, points, loan, earnings, transfer
    // money and wallet transactions.
    Provider<transaction.repository.TransactionRepository> transactionRepositoryProvider = DoubleCheck.provider(() -> new app.transactions.TransactionRepositoryImpl(remote(new app.di.store.WalletRepository(transactionApiProvider.get(), tripRequestApiProvider.get())), transactionPointsStoreProvider.get()));
    Provider<messaging.ObserveUnreadCountUseCase> observeUnreadCountUseCaseProvider = () -> new messaging.ObserveUnreadCountUseCase(messageRepositoryProvider.get(), getCurrentUserUseCaseProvider.get());

    // Home tab: the driver's home, its news, and the deposit host (NotificationComponent), built
    // once, before any deposit screen opens.
    this.notificationComponentProvider = DoubleCheck.provider(() -> {
      // The module lives inside the lambda, which DoubleCheck runs once, on the first get from the
      // home fragment or the wallet features fragment.
      app.di3.TopUpModule module = new app.di3.TopUpModule();
      return module.provideTopUpManager(contextProvider.get(), coreManagerProvider.get(), module.provideTopUpDependencies(interactorProvider.get(), configurationRepositoryProvider.get(), getCurrentUserUseCaseProvider.get()));
    });
    // NewsFactory over the news API on the secondary client, wrapped by ClientProvider and not in
    // DoubleCheck.
    Provider<domain.api.NewsRepository> newsRepositoryProvider = (Provider) wrap(app.di.providers.ClientProvider.create(news.NewsFactory.create(app.di2.NewsApiProvider.create(apiModule, secondaryRetrofitProvider), resourcesProvider, gsonProvider)));
    // Driver home combines user, performance, news-backed account, realtime status, debt mode and
    // wallet interest use cases; DebtModeUseCase gets its own JwtTokenParser.
    Provider<ViewModel> driverHomeViewModelProvider = (Provider) wrap(driver.home.ScreenFactory.create(
        userUseCaseProvider,
        () -> new performance2.PerformanceFetchUseCase(performanceRepositoryProvider.get()),
        app.account.AccountFactory.create(newsRepositoryProvider, configurationRepositoryProvider, getSupportedVehicleTypeUseCaseProvider, compositeAnalyticsProvider),
        getUserUseCaseProvider,
        observeRealTimeStatusUseCaseProvider,
        () -> new app.startup.DebtModeUseCase(new app.startup.LoginStateChecker(authRepositoryProvider.get(), new auth.JwtTokenParser(gsonProvider.get())), new app.startup.VehicleCapacityUseCase(getCurrentUserUseCaseProvider.get(), configurationRepositoryProvider.get())),
        wallet3.WalletInterestFactory.create(walletInterestManagerProvider),
        getSupportedVehicleTypeUseCaseProvider,
        performanceBonusFeatureUseCaseProvider,
        performanceListUseCaseProvider,
        serviceTypesObserverProvider,
        compositeAnalyticsProvider,
        configurationRepositoryProvider,
        resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider));
    // Wallet home's pending top-up uses the singleton transaction repository, unlike the main view
    // model's.
    Provider<ViewModel> walletHomeViewModelProvider = (Provider) app.wallet.features.HomeFactory.create(
        getConfigurationUseCaseProvider,
        getUserUseCaseProvider,
        getWalletsUseCaseProvider,
        () -> new wallet3.ObserveWalletInterestUseCase2(walletInterestManagerProvider.get()),
        () -> new app.startup.GetUserFeaturesFlagUseCase(configurationRepositoryProvider.get()),
        () -> new GetCountryCityUseCase(configurationRepositoryProvider.get()),
        () -> new app.provision.repo.PendingTopUpUseCase(transactionRepositoryProvider.get(), setTopUpNotificationUseCaseProvider.get()),
        getSupportedVehicleTypeUseCaseProvider,
        resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);

    // Wallet tab.
    Provider<ViewModel> walletViewModelProvider = () -> baseViewModel(new app.wallet.WalletViewModel(
        app.provision.repo.RepoFactoryB.create(() -> new app.earnings2.GetEarningsBreakDown(transactionRepositoryProvider.get()), () -> new wallet3.GetRemoteWalletUseCase(configurationRepositoryProvider.get(), walletRepositoryProvider.get(), compositeAnalyticsProvider.get())).get(),
        serviceTypesObserverProvider.get(),
        wallet.usecase.AccountFactory.create((Provider) walletOperationUpdatesProvider).get(),
        configurationRepositoryProvider.get(),
        wallet3.WalletDetailsFactory.create(walletRepositoryProvider).get()));

    // Performance tab.
    Provider<ViewModel> performanceViewModelProvider = (Provider) app.di.core.CoreServiceProvider.create(
        performanceListUseCaseProvider,
        serviceTypesObserverProvider,
        getConfigurationUseCaseProvider,
        () -> new performance2.DailyBonusesUseCase(performanceRepositoryProvider.get(), getWalletsUseCaseProvider.get(), configurationRepositoryProvider.get(), getCurrentUserUseCaseProvider.get()),
        getDriverRatingUseCaseProvider,
        resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);

    // Orders tab: its two history lists (orders, trip requests).
    Provider<app.orders2.OrderRepository> orderRepositoryProvider = DoubleCheck.provider(() -> new app.order.repository.OrderRepositoryImpl(remote(new app.order.OrderRepository(app.di2.OrderApiProvider.create(apiModule, secondaryRetrofitProvider).get(), tripRequestApiProvider.get(), app.di2.OrderCobraApiProvider.create(apiModule, secondaryRetrofitProvider).get()))));
    // Besides the shared members, this VehicleTypeViewModel needs only the supported-vehicle-type
    // provider.
    Provider<ViewModel> requestsVehicleTypeViewModelProvider = (Provider) app.requests.VehicleTypeViewModelFactory.create(getSupportedVehicleTypeUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // Orders combines order history with performance lists and trip requests, both read from the
    // one order repository.
    Provider<ViewModel> ordersViewModelProvider = (Provider) app.orders.OrdersViewModelFactory.create(
        () -> new app.order.usecase.GetOrdersWithPerformancesUseCase(new app.order.usecase.GetOrdersUseCase(orderRepositoryProvider.get(), compositeAnalyticsProvider.get()), performanceListUseCaseProvider.get()),
        serviceTypesObserverProvider,
        getSupportedVehicleTypeUseCaseProvider,
        performanceBonusFeatureUseCaseProvider,
        () -> new app.order.usecase.GetTripRequestsUseCase(orderRepositoryProvider.get()),
        normeDorVehicleRepositoryProvider,
        resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);

    // Messages tab.
    Provider<ViewModel> communicationsViewModelProvider = () -> baseViewModel(new app.communications.CommunicationsViewModel(
        new messaging.GetMessagesUseCase(messageRepositoryProvider.get(), getCurrentUserUseCaseProvider.get(), compositeAnalyticsProvider.get()),
        new messaging.SendMessageUseCase(messageRepositoryProvider.get(), getCurrentUserUseCaseProvider.get()),
        observeUnreadCountUseCaseProvider.get()));

    // More tab.
    Provider<ViewModel> homeViewModelProvider = () -> baseViewModel(new app.home.HomeViewModel(
        getUserUseCaseProvider.get(),
        getCurrentUserUseCaseProvider.get(),
        observeUnreadCountUseCaseProvider.get(),
        getDriverRatingUseCaseProvider.get(),
        new messaging.UnreadCountUseCase(messageRepositoryProvider.get(), getCurrentUserUseCaseProvider.get())));

    // Ride, delivery and food screens: their status, cancel reasons, stops, chat, fare and SOS.
    Provider<realtimestatus.UpdateStatusUseCase> updateStatusUseCaseProvider = () -> new realtimestatus.UpdateStatusUseCase(realTimeClientProvider.get());
    // Each cancel use case builds its own LocationUseCase and reaches the cancelled service
    // through the service repository provider.
    Provider<app.ridestatus2.CancelServiceUseCase> cancelServiceUseCaseProvider = () -> new app.ridestatus2.CancelServiceUseCase(locationUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get(), serviceRepositoryProviderProvider.get(), updateStatusUseCaseProvider.get(), serviceEventLoggerProvider.get());
    // Saved SOS and the city lookup both read the order repository; the city lookup also needs
    // configuration, location and realtime status.
    Provider<sos.usecase.GetSavedSosUseCase> getSavedSosUseCaseProvider = () -> new sos.usecase.GetSavedSosUseCase(orderRepositoryProvider.get());
    Provider<sos.usecase.GetCityForLocationUseCase> getCityForLocationUseCaseProvider = () -> new sos.usecase.GetCityForLocationUseCase(orderRepositoryProvider.get(), configurationRepositoryProvider.get(), locationUseCaseProvider.get(), observeRealTimeStatusUseCaseProvider.get());
    // The ride view model gets a ride-typed RideStateServiceUseCase and an AddRideStopUseCase that
    // writes through the ride repository.
    Provider<ViewModel> rideViewModelProvider = (Provider) app.ride3.RideFactory.create(
        () -> new app.user.GetCustomerByIdUseCase(userRepositoryProvider.get()),
        getConfigurationUseCaseProvider,
        () -> new app.ridestatus2.RideStateServiceUseCase<com.gartara.domain.entity.ride.Service.Ride>(locationUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get(), serviceRepositoryProviderProvider.get(), updateStatusUseCaseProvider.get(), serviceEventLoggerProvider.get()),
        () -> new app.ride4.AddRideStopUseCase(locationUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get(), rideRepositoryProvider.get(), compositeAnalyticsProvider.get()),
        observeRealTimeStatusUseCaseProvider,
        getSupportedVehicleTypeUseCaseProvider,
        getSavedSosUseCaseProvider,
        resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // The cancel reasons view model also loads stops from the ride repository; the editable one
    // only cancels.
    Provider<ViewModel> cancelReasonsViewModelProvider = () -> baseViewModel(new app.ride.CancelReasonsViewModel(new app.ridestatus2.RideStopsLoader(rideRepositoryProvider.get()), cancelServiceUseCaseProvider.get()));
    Provider<ViewModel> editableCancelReasonsViewModelProvider = () -> baseViewModel(new app.ride.EditableCancelReasonsViewModel(cancelServiceUseCaseProvider.get()));
    // RideRequestViewModel is a dispatch view model: dispatchViewModel fills the shared members
    // and then the dispatch members.
    Provider<ViewModel> rideRequestViewModelProvider = () -> dispatchViewModel(new ride.request.RideRequestViewModel(new app.user.GetNormeDorVehicleMappingsUseCase(normeDorVehicleRepositoryProvider.get(), configurationRepositoryProvider.get())));
    Provider<ViewModel> realTimeScreenViewModelProvider = () -> baseViewModel(new app.ui.realtime.RealTimeStatusViewModel(observeRealTimeStatusUseCaseProvider.get()));
    // chatViewModelProvider is still null here; it is assigned after the view-model map, and the
    // lambda reads it only when the presenter is built.
    Provider<ViewModel> chatPresenterProvider = (Provider) app.chat2.ViewModelFactory.createFactory(getCurrentUserUseCaseProvider, () -> chatViewModelProvider.get(), resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // Order billing reads the bill from the order repository.
    Provider<ViewModel> orderBillingViewModelProvider = (Provider) billing.HomePresenterFactory.create(
        () -> new app.order.usecase.GetOrderBillUseCase(orderRepositoryProvider.get()),
        getSupportedVehicleTypeUseCaseProvider,
        performanceBonusFeatureUseCaseProvider,
        getConfigurationUseCaseProvider,
        configurationRepositoryProvider,
        resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // The SOS cancel screen sends through SendSosUseCase over the order repository and the current
    // user.
    Provider<ViewModel> sosCancelViewModelProvider = () -> baseViewModel(new app.sos.SosCancelViewModel(getSavedSosUseCaseProvider.get(), observeRealTimeStatusUseCaseProvider.get(), new sos.usecase.SendSosUseCase(orderRepositoryProvider.get(), getCurrentUserUseCaseProvider.get())));
    // Two SosViewModel classes in different packages, each with its own city-lookup use case.
    Provider<ViewModel> sosViewModelProvider = () -> baseViewModel(new app.sos.ui.SosViewModel(getCityForLocationUseCaseProvider.get()));
    Provider<ViewModel> sosConfirmationViewModelProvider = () -> baseViewModel(new app.sos2.SosViewModel(getCityForLocationUseCaseProvider.get()));

    // Transfer screens.
    Provider<app.transfer4.TransferRepository> transferRepositoryProvider = (Provider) DoubleCheck.provider(app.transfer3.ProfileFactory.create(() -> remote(new transfer2.TransferRepository(app.di2.TransferApiProvider.create(apiModule, quinaryRetrofitProvider).get()))));
    // GetCreditWalletUseCase comes from a summary factory over configuration, the wallet
    // repository and analytics.
    Provider<wallet3.GetCreditWalletUseCase> getCreditWalletUseCaseProvider = wallet3.WalletFactory.create(wallet3.WalletSummaryFactory.create(configurationRepositoryProvider, walletRepositoryProvider, compositeAnalyticsProvider));
    // Transfer money and limits use cases share the transfer repository singleton; a user transfer
    // use case and the credit wallet complete the view model.
    Provider<ViewModel> transferViewModelProvider = () -> baseViewModel(new app.transfer.viewmodel.TransferViewModel(
        new transfer.usecase.TransferMoneyUseCase(transferRepositoryProvider.get()),
        new transfer.usecase.TransactionLimitsUseCase(transferRepositoryProvider.get()),
        new app.user.TransferUseCase(userRepositoryProvider.get(), configurationRepositoryProvider.get(), compositeAnalyticsProvider.get()),
        getCreditWalletUseCaseProvider.get(),
        configurationRepositoryProvider.get()));
    Provider<ViewModel> transferUserViewModelProvider = (Provider) app.common.UserFactory.create(getCurrentUserUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> transferMoneyViewModelProvider = () -> baseViewModel(new transfer.money.TransferMoneyViewModel(
        new app.user.GetCustomerByIdUseCase(userRepositoryProvider.get()),
        new app.provision.repo.GetTransactionPointsUseCase(transactionRepositoryProvider.get()),
        getWalletsUseCaseProvider.get(),
        getSupportedVehicleTypeUseCaseProvider.get(),
        performanceBonusFeatureUseCaseProvider.get()));

    // Send (parcel) and food screens.
    Provider<app.ridestatus2.RideStateServiceUseCase<com.gartara.domain.entity.ride.Service.Send>> sendStateServiceUseCaseProvider = () -> new app.ridestatus2.RideStateServiceUseCase<com.gartara.domain.entity.ride.Service.Send>(locationUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get(), serviceRepositoryProviderProvider.get(), updateStatusUseCaseProvider.get(), serviceEventLoggerProvider.get());
    // SendOrderConfig and FoodViewModel take no constructor arguments; dispatchViewModel supplies
    // all their members.
    Provider<ViewModel> sendOrderConfigProvider = () -> dispatchViewModel(new sendorder.SendOrderConfig());
    Provider<ViewModel> foodViewModelProvider = () -> dispatchViewModel(new food.received.FoodViewModel());
    // The service and send-details view models share the Send-typed state use case provider.
    Provider<ViewModel> serviceViewModelProvider = () -> baseViewModel(new app.sendorder.ServiceViewModel(getConfigurationUseCaseProvider.get(), sendStateServiceUseCaseProvider.get(), observeRealTimeStatusUseCaseProvider.get()));
    // app.ride.RideViewModel, distinct from the ride3 RideViewModel, gets a cancel use case and
    // the supported vehicle type.
    Provider<ViewModel> sendRideViewModelProvider = () -> baseViewModel(new app.ride.RideViewModel(cancelServiceUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get()));
    Provider<ViewModel> sendDetailsViewModelProvider = () -> baseViewModel(new app.model2.SendDetailsViewModel(configurationRepositoryProvider.get(), sendStateServiceUseCaseProvider.get(), observeRealTimeStatusUseCaseProvider.get()));
    Provider<ViewModel> dropOffViewModelProvider = (Provider) app.injection4.PresenterFactory.create(() -> new app.ridestatus2.SendServiceUseCase(serviceRepositoryProviderProvider.get()), updateStatusUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);

    // Wallet, vehicle, call and finished-service sub-screens.
    Provider<ViewModel> loanViewModelProvider = () -> baseViewModel(new app.loan.LoanViewModel(getWalletsUseCaseProvider.get(), new app.provision.repo.GetTransactionsUseCase(transactionRepositoryProvider.get())));
    // Earnings uses the singleton transaction repository, like the loan view model above.
    Provider<ViewModel> earningsViewModelProvider = () -> baseViewModel(new wallet.earnings.EarningsViewModel2(new app.earnings2.GetEarningsBreakDown(transactionRepositoryProvider.get())));
    Provider<ViewModel> pinChangeViewModelProvider = () -> baseViewModel(new viewmodel.PinChangeViewModel(new app.domain.ChangePinUseCase(userRepositoryProvider.get(), compositeAnalyticsProvider.get())));
    Provider<ViewModel> userStateViewModelProvider = () -> baseViewModel(new user.state.UserStateViewModel(getCurrentUserUseCaseProvider.get()));
    // The vehicles screen gets realtime status, car vehicles, deletion, and websocket state and
    // disconnect over the realtime client.
    Provider<ViewModel> vehiclesViewModelProvider = () -> baseViewModel(new ui.vehicles.VehiclesViewModel(observeRealTimeStatusUseCaseProvider.get(), getCarVehiclesProvider.get(), new app.vehicle.DeleteCarVehicle(userRepositoryProvider.get()), new realtimestatus.GetWebSocketStateUseCase(realTimeClientProvider.get()), new realtimestatus.DisconnectUseCase(realTimeClientProvider.get())));
    Provider<ViewModel> callViewModelProvider = () -> baseViewModel(new app.call.CallViewModel(configurationRepositoryProvider.get()));
    Provider<ViewModel> finishedServiceViewModelProvider = () -> baseViewModel(new app.ride.FinishedServiceViewModel(new app.ridestatus2.ServiceTypesRefresher(serviceRepositoryProviderProvider.get())));
    Provider<ViewModel> foodStatusViewModelProvider = () -> baseViewModel(new foodorder.ui.FoodStatusViewModel(observeRealTimeStatusUseCaseProvider.get()));

    // Points, order history and detail, withdraw features, support, and the food order screens.
    Provider<ViewModel> pointsViewModelProvider = (Provider) app.points.SessionFactory.create(() -> new app.provision.repo.GetTransactionPointsUseCase(transactionRepositoryProvider.get()), getConfigurationUseCaseProvider, getSupportedVehicleTypeUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> orderHistoryViewModelProvider = (Provider) app.order2.OrderHistoryViewModelFactory.create(() -> new app.order.usecase.GetOrderHistoryUseCase(orderRepositoryProvider.get()), getConfigurationUseCaseProvider, performanceBonusFeatureUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> withdrawFeaturesViewModelProvider = (Provider) app.presentation.main.StatementFactory.create(getConfigurationUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> supportViewModelProvider = (Provider) support.contact.NavigationFactory.create(getConfigurationUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    // The food service view model gets a Food-typed state use case, as the ride and send screens
    // get theirs.
    Provider<ViewModel> foodServiceViewModelProvider = (Provider) app.food.ordering.FoodServiceFactory.create(getConfigurationUseCaseProvider, () -> new app.ridestatus2.RideStateServiceUseCase<com.gartara.domain.entity.ride.Service.Food>(locationUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get(), serviceRepositoryProviderProvider.get(), updateStatusUseCaseProvider.get(), serviceEventLoggerProvider.get()), observeRealTimeStatusUseCaseProvider, resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    Provider<ViewModel> foodOrderViewModelProvider = (Provider) app.food.ordering.RideViewModelFactory.create(() -> new app.user.GetCustomerByIdUseCase(userRepositoryProvider.get()), () -> new foodorder.GetFoodOrderUseCase(foodServiceProvider.get()), resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);

    // Wallet transactions gets wallets, the remote wallet, and both local and remote transaction
    // lists from the singleton transaction repository.
    Provider<ViewModel> walletTransactionsViewModelProvider = (Provider) app.buydata.di.BuyDataProvider.create(getWalletsUseCaseProvider, () -> new wallet3.GetRemoteWalletUseCase(configurationRepositoryProvider.get(), walletRepositoryProvider.get(), compositeAnalyticsProvider.get()), () -> new app.provision.repo.GetWalletTransactionsUseCase(transactionRepositoryProvider.get()), () -> new app.provision.repo.GetRemoteTransactionsUseCase(transactionRepositoryProvider.get()), resourcesProvider, interactorProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);

    // LinkedHashMap keeps insertion order, and a class put twice keeps the later provider. Keys
    // are exact classes, and several simple names repeat across packages (LocalUserViewModel,
    // WithdrawViewModel, SosViewModel, RealTimeStatusViewModel, ConfigurationViewModel,
    // VehicleTypeViewModel, RideViewModel, TransferViewModel), so each must be named with its
    // package.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
    viewModels.put(SessionViewModel.class, (Provider) sessionViewModelProvider);
    viewModels.put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider);
    viewModels.put(BlockedUserViewModel.class, (Provider) blockedUserViewModelProvider);
    viewModels.put(LocalUserViewModel.class, (Provider) localUserViewModelProvider);
    viewModels.put(app.login.LoginViewModel.class, loginViewModelProvider);
    viewModels.put(app.di.feature.VehicleTypeViewModel.class, vehicleTypeViewModelProvider);
    viewModels.put(account.AccountViewModel.class, accountViewModelProvider);
    viewModels.put(app.auth3.AuthViewModel.class, authViewModelProvider);
    viewModels.put(ui.vehicle.AvailableVehiclesViewModel.class, availableVehiclesViewModelProvider);
    viewModels.put(app.onboarding.location.UnsupportedCountryViewModel.class, unsupportedCountryViewModelProvider);
    viewModels.put(app.ui.agreement.AgreementsViewModel.class, agreementsViewModelProvider);
    viewModels.put(app.agreements.AcceptAgreementsViewModel.class, acceptAgreementsViewModelProvider);
    viewModels.put(app.forgotpin.ConfigurationViewModel.class, configurationViewModelProvider);
    viewModels.put(app.splash2.SplashViewModel.class, splashViewModelProvider);
    viewModels.put(presentation.ui.main.MainViewModel.class, mainViewModelProvider);
    viewModels.put(app.pin.PinConfirmViewModel.class, pinConfirmViewModelProvider);
    viewModels.put(app.presentation.main.WithdrawTutorialViewModel.class, withdrawTutorialViewModelProvider);
    viewModels.put(app.presentation.main.EnterWithdrawAmountViewModel.class, enterWithdrawAmountViewModelProvider);
    viewModels.put(app.presentation.main.PartnerSearchViewModel.class, partnerSearchViewModelProvider);
    viewModels.put(app.presentation.main.PartnersNearbyViewModel.class, partnersNearbyViewModelProvider);
    viewModels.put(app.presentation.main.WithdrawViewModel.class, withdrawViewModelProvider);
    viewModels.put(transfer.WithdrawViewModel.class, transferWithdrawViewModelProvider);
    viewModels.put(app.rental.VehicleFormViewModel.class, vehicleFormViewModelProvider);
    // Built inline: the secret environments view model gets the environment manager.
    viewModels.put(app.environments.SecretEnvironmentsViewModel.class, () -> baseViewModel(new app.environments.SecretEnvironmentsViewModel(environmentManagerProvider.get())));
    viewModels.put(app.invalidvehicle.InvalidVehicleTypeViewModel.class, () -> baseViewModel(new app.invalidvehicle.InvalidVehicleTypeViewModel(getConfigurationUseCaseProvider.get())));
    viewModels.put(app.ui.wallet.DorraLioPinViewModel.class, dorraLioPinViewModelProvider);
    viewModels.put(app.realtimestatus.RealTimeStatusViewModel.class, realTimeStatusViewModelProvider);
    viewModels.put(driver.home.DriverHomeViewModel.class, driverHomeViewModelProvider);
    viewModels.put(app.wallet.features.WalletHomeViewModel.class, walletHomeViewModelProvider);
    viewModels.put(app.wallet.WalletViewModel.class, walletViewModelProvider);
    viewModels.put(app.di.core.PerformanceViewModel.class, performanceViewModelProvider);
    viewModels.put(app.requests.VehicleTypeViewModel.class, requestsVehicleTypeViewModelProvider);
    viewModels.put(app.orders.OrdersViewModel.class, ordersViewModelProvider);
    viewModels.put(app.communications.CommunicationsViewModel.class, communicationsViewModelProvider);
    viewModels.put(app.home.HomeViewModel.class, homeViewModelProvider);
    viewModels.put(app.ride3.RideViewModel.class, rideViewModelProvider);
    viewModels.put(app.ride.CancelReasonsViewModel.class, cancelReasonsViewModelProvider);
    viewModels.put(app.ride.EditableCancelReasonsViewModel.class, editableCancelReasonsViewModelProvider);
    viewModels.put(ride.request.RideRequestViewModel.class, rideRequestViewModelProvider);
    viewModels.put(app.ui.realtime.RealTimeStatusViewModel.class, realTimeScreenViewModelProvider);
    viewModels.put(app.chat2.ChatPresenter.class, chatPresenterProvider);
    viewModels.put(billing.OrderBillingViewModel.class, orderBillingViewModelProvider);
    viewModels.put(app.sos.SosCancelViewModel.class, sosCancelViewModelProvider);
    viewModels.put(app.sos.ui.SosViewModel.class, sosViewModelProvider);
    viewModels.put(app.sos2.SosViewModel.class, sosConfirmationViewModelProvider);
    viewModels.put(app.transfer.viewmodel.TransferViewModel.class, transferViewModelProvider);
    viewModels.put(app.common.TransferViewModel.class, transferUserViewModelProvider);
    viewModels.put(transfer.money.TransferMoneyViewModel.class, transferMoneyViewModelProvider);
    viewModels.put(sendorder.SendOrderConfig.class, sendOrderConfigProvider);
    viewModels.put(food.received.FoodViewModel.class, foodViewModelProvider);
    viewModels.put(app.sendorder.ServiceViewModel.class, serviceViewModelProvider);
    viewModels.put(app.ride.RideViewModel.class, sendRideViewModelProvider);
    viewModels.put(app.model2.SendDetailsViewModel.class, sendDetailsViewModelProvider);
    viewModels.put(app.injection4.DropOffViewModel.class, dropOffViewModelProvider);
    viewModels.put(app.loan.LoanViewModel.class, loanViewModelProvider);
    viewModels.put(wallet.earnings.EarningsViewModel2.class, earningsViewModelProvider);
    viewModels.put(viewmodel.PinChangeViewModel.class, pinChangeViewModelProvider);
    viewModels.put(user.state.UserStateViewModel.class, userStateViewModelProvider);
    viewModels.put(ui.vehicles.VehiclesViewModel.class, vehiclesViewModelProvider);
    viewModels.put(app.call.CallViewModel.class, callViewModelProvider);
    viewModels.put(app.ride.FinishedServiceViewModel.class, finishedServiceViewModelProvider);
    viewModels.put(foodorder.ui.FoodStatusViewModel.class, foodStatusViewModelProvider);
    viewModels.put(app.points.PointsViewModel.class, pointsViewModelProvider);
    viewModels.put(app.order2.OrderHistoryViewModel.class, orderHistoryViewModelProvider);
    viewModels.put(app.presentation.main.WithdrawFeaturesViewModel.class, withdrawFeaturesViewModelProvider);
    viewModels.put(support.contact.SupportViewModel.class, supportViewModelProvider);
    viewModels.put(app.food.ordering.FoodServiceViewModel.class, foodServiceViewModelProvider);
    viewModels.put(app.food.ordering.FoodOrderViewModel.class, foodOrderViewModelProvider);
    viewModels.put(app.buydata.di.WalletTransactionsViewModel.class, walletTransactionsViewModelProvider);
    // Put through a raw Provider cast so the lambda fits the map's value type.
    viewModels.put(app.update.LocalUserViewModel.class, (Provider) () -> baseViewModel(new app.update.LocalUserViewModel(getCurrentUserUseCaseProvider.get())));
    viewModels.put(app.configuration5.ConfigurationViewModel.class, (Provider) () -> baseViewModel(new app.configuration5.ConfigurationViewModel(getCurrentUserUseCaseProvider.get(), configurationRepositoryProvider.get())));
    // Made unmodifiable before it is captured, so the factory sees a fixed map; any put on it
    // throws UnsupportedOperationException.
    final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap = Collections.unmodifiableMap(viewModels);
    // Returns the same map on each get, and must be set before the factory on the next statement
    // is built from it.
    this.viewModelProviders = () -> viewModelMap;
    // viewModelProviders is passed as a value here, so it has to be assigned first.
    this.viewModelFactoryProvider = (Provider) com.gartara.android_core_ui.presentation.ViewModelFactoryProvider.create(viewModelProviders);

    // Assigned after the map; chatPresenterProvider reaches it through a lambda. Built from the
    // Application, the chat repository and a new ServiceEventLogger.
    this.chatViewModelProvider = DoubleCheck.provider(app.chat2.ConfigurationFactory.createFactory(applicationProvider, realTimeRideRepositoryProvider, () -> new servicelogging.ServiceEventLogger(compositeAnalyticsProvider.get(), rideRepositoryProvider.get())));

    // Screens: every activity on app.ui.base.BaseActivity, every fragment on ui.base.BaseFragment
    // and every bottom sheet on ui.base.BaseBottomSheetFragment gets its own entry.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new LinkedHashMap<>();
    // One provider per screen kind, shared by every class of that kind; each get makes a new
    // factory bound to this component.
    Provider<AndroidInjector.Factory<?>> activityInjector = () -> new ActivityInjectorFactory(self);
    Provider<AndroidInjector.Factory<?>> fragmentInjector = () -> new FragmentInjectorFactory(self);
    Provider<AndroidInjector.Factory<?>> bottomSheetInjector = () -> new BottomSheetInjectorFactory(self);
    // StartActivity and MainActivity get their own factories, which add members on top of
    // injectBaseActivity.
    injectors.put(StartActivity.class, () -> new StartActivityInjectorFactory(self));
    injectors.put(MainActivity.class, () -> new MainActivityInjectorFactory(self));
    for (Class<?> activity : new Class<?>[] {
        com.gartara.presentation.ui.chat.ChatActivity.class,
        com.gartara.presentation.ui.main.contents.home.privacypolicy.PrivacyPolicyActivity.class,
        com.gartara.presentation.ui.main.contents.home.termsandconditions.TermsAndConditionsActivity.class,
        com.gartara.presentation.ui.ride.RideActivity.class,
        com.gartara.presentation.ui.ride.fragments.sos.SoSActivity.class,
        com.gartara.presentation.ui.help.HelpActivity.class,
        com.gartara.presentation.ui.customview.BodaErrorActivity.class,
        com.gartara.presentation.ui.withdraw.AgentWithdrawActivity.class,
        com.gartara.presentation.ui.withdraw.SelectPartnerActivity.class,
        com.gartara.presentation.ui.transfer.TransferActivity.class,
        com.gartara.presentation.ui.main.contents.home.news.NewsActivity.class,
        com.gartara.presentation.ui.messages.MessagesActivity.class,
        com.gartara.presentation.ui.ride.OrderCancelActivity.class,
        com.gartara.presentation.ui.send.SendActivity.class,
        com.gartara.presentation.ui.food.FoodActivity.class,
        com.gartara.presentation.ui.orders.info.OrderInfoActivity.class,
        com.gartara.presentation.ui.wallet.loan.LoanActivity.class,
        com.gartara.presentation.ui.wallet.earningdetails.EarningsActivity.class,
        com.gartara.presentation.ui.wallet.virtualwalletbalance.DorraLioBalanceActivity.class,
        com.gartara.presentation.ui.performance.howtogetpoints.HowToGetPointsActivity.class,
        com.gartara.presentation.ui.switching_car.VehiclesManagementActivity.class,
        com.gartara.presentation.ui.withdraw.WithdrawActivity.class,
        com.gartara.presentation.ui.start.fragments.secretenvironments.SecretEnvironmentsActivity.class,
        com.gartara.presentation.ui.user.BlockedUserActivity.class}) {
      // A later put for the same class would replace this shared factory.
      injectors.put(activity, activityInjector);
    }
    // Fragments in this list get the BaseFragment members and, for the classes tested in
    // FragmentInjectorFactory, their extras.
    for (Class<?> fragment : new Class<?>[] {
        app.splash2.SplashFragment.class,
        app.splash.SplashFragment.class,
        welcome.WelcomeFragment.class,
        app.login.LoginFragment.class,
        app.auth3.VerifyFragment.class,
        verify.VerifyFragment.class,
        app.di.feature.VehicleTypeFragment.class,
        account.NewAccountFragment.class,
        blocked.BlockedUserFragment.class,
        app.onboarding.location.GpsPermissionFragment.class,
        app.onboarding.location.NotSupportedCountryFragment.class,
        app.update.UpdateFragment.class,
        app.environments.SecretEnvironmentsFragment.class,
        ui.vehicle.VehicleSelectionFragment.class,
        app.rental.RentalFragment.class,
        app.configuration5.HelpFragment.class,
        app.sos.SosStatusFragment.class,
        app.sos.ui.SosFragment.class,
        app.sos2.SosConfirmationFragment.class,
        app.ride3.RideTrackingFragment.class,
        billing.TripFareFragment.class,
        app.transfer.viewmodel.TransferMoneyFragment.class,
        transfer.TransferConfirmFragment.class,
        transferresult.TransferResultFragment.class,
        wallet4.WalletPinFragment.class,
        app.withdraw.WithdrawAmountFragment.class,
        app.withdraw.WithdrawConfirmationFragment.class,
        app.withdraw.WithdrawOnboardingFragment.class,
        app.withdraw2.WithdrawResultFragment.class,
        app.withdraw.AgentSearchFragment.class,
        app.withdraw.WithdrawPartnerListFragment.class,
        app.buydata.di.WalletBalanceFragment.class,
        com.gartara.presentation.ui.wallet.WalletFragment.class,
        com.gartara.presentation.ui.performance.PerformanceFragment.class,
        com.gartara.presentation.ui.orders.history.OrdersHistoryControllerFragment.class,
        app.communications.CommunicationsFragment.class,
        com.gartara.presentation.ui.more.MoreFragment.class,
        app.wallet.features.WalletFeaturesFragment.class,
        app.di.core.PerformanceSummaryFragment.class,
        app.di.core.BonusPointsFragment.class,
        app.orders.OrderHistoryFragment.class,
        ride.request.RideRequestFragment.class,
        sendorder.SendOrderFragment.class,
        app.sendorder.SendOrderFragment.class,
        app.model2.SendDetailsFragment.class,
        app.ride.RideFragment.class,
        app.food.ordering.RideFragment.class,
        foodorder.ui.FoodOrderFragment.class,
        app.orderdetails.OrderDetailsFragment.class,
        food.received.FoodReceivedFragment.class,
        location.FoodLocationFragment.class,
        app.message.MessageDetailFragment.class,
        app.points.PointsFragment.class,
        app.order2.OrderDetailFragment.class,
        app.order2.OrderInfoCardFragment.class,
        news.detail.NewsDetailFragment.class,
        ui.vehicles.VehiclesFragment.class,
        wallet.earnings.EarningsDetailsFragment.class,
        wallet.earnings.EarningsFragment.class,
        app.ride.ServiceTypeFragment.class,
        app.loan.LoanFragment.class}) {
      injectors.put(fragment, fragmentInjector);
    }
    // HomeFragment is not in the shared list: its own factory runs the BaseFragment injection and
    // then the home members.
    injectors.put(com.gartara.presentation.ui.main.contents.home.HomeFragment.class, () -> new HomeFragmentInjectorFactory(self));
    // Services are injected by the same dispatcher, keyed by class like the screens.
    injectors.put(com.gartara.presentation.service.location.LocationService.class, () -> new LocationServiceInjectorFactory(self));
    // This TransferMoneyFragment in transfer.money is not the app.transfer.viewmodel one in the
    // fragment list, and gets only a dispatcher and a view-model factory.
    injectors.put(transfer.money.TransferMoneyFragment.class, () -> new TransferMoneyFragmentInjectorFactory(self));
    injectors.put(com.gartara.app.notifications.GartaRaNotificationService.class, () -> new NotificationServiceInjectorFactory(self));
    // Each class here is injected by the bottom sheet factory, which sets its four members.
    for (Class<?> bottomSheet : new Class<?>[] {
        app.forgotpin.ForgotPinDialog.class,
        app.auth3.ShareOtpDialog.class,
        app.ride.RideCancelationReasonsFragment.class,
        app.ride.RideEditableCancelReasonsFragment.class,
        app.withdraw.WithdrawConfirmPinDialog.class,
        dorralio.bottomdialog.DorraLioBottomDialog.class,
        app.injection4.DropOffDialogFragment.class,
        app.call.CallFragment.class,
        support.contact.SupportDialog.class,
        app.vehicle.details.VehicleDetailsFragment.class,
        confirm.dialog.ConfirmDialogFragment.class}) {
      injectors.put(bottomSheet, bottomSheetInjector);
    }
    // The invalid vehicle dialog is injected as a BaseScreenFragment, through
    // DialogMembersInjector.
    injectors.put(app.invalidvehicle.InvalidVehicleTypeDialog.class, () -> new ScreenDialogInjectorFactory(self));
    // These entries, added after the loops, reuse the shared per-kind factories.
    injectors.put(com.gartara.presentation.ui.dorraLio.createorchangepin.DorraLioCreateOrChangePinActivity.class, activityInjector);
    injectors.put(com.gartara.presentation.ui.dorraLio.fragments.create.DorraLioCreatePinActivity.class, activityInjector);
    injectors.put(app.wallet.pin.PinChangeFragment.class, fragmentInjector);
    injectors.put(app.pin.PinConfirmDialog.class, bottomSheetInjector);
    // Fixed before capture, like the view-model map.
    final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap = Collections.unmodifiableMap(injectors);
    // Every dispatcher made by dispatchingAndroidInjector reads this one map.
    this.injectorFactories = () -> injectorMap;
    // The router takes analytics, the view-model factory and the secondary Retrofit client as
    // providers, and the bridge interactor and Context as instances taken on its first get.
    this.withdrawRouterProvider = DoubleCheck.provider(() -> new routing.WithdrawRouter(interactorProvider.get(), compositeAnalyticsProvider, viewModelFactoryProvider, contextProvider.get(), secondaryRetrofitProvider));
  }

  // Returns a provider that forwards each get to the given one and adds no cache; where it sits
  // inside DoubleCheck.provider, the DoubleCheck is what keeps one instance.
  private static <T> Provider<T> wrap(final Provider<T> provider) {
    // The method reference evaluates provider at once, so a null provider throws
    // NullPointerException here rather than at get.
    return provider::get;
  }

  // A data source built here gets the members that its generated factory would inject.
  private <T extends realtime.BaseRemoteDataSource> T remote(T instance) {
    // DoubleCheck.lazy defers the first get until the data source asks and then keeps the value,
    // so each instance holds one Resources and one Gson.
    realtime.RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    realtime.RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  // Fills preferences-backed sources the same way, with Gson only, and returns the same instance
  // so it can be passed straight into a constructor.
  private <T extends prefs.SettingsProvider> T local(T instance) {
    prefs.ServiceInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  // A view model built here gets the BaseViewModel members as the checked-in factories set them.
  private <T extends BaseViewModel> T baseViewModel(T instance) {
    // Resources, logout and Chucker are given as lazies; the bridge interactor and the four use
    // cases are got now, while the view model is being built.
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    // interactorProvider is a singleton, so every view model shares one bridge.
    RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
    // The logout use case's inputs include the feature managers, which are built over the bridge
    // interactor, so it is handed over as a lazy.
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    // Refresh token, observe performance, password refresh and session state are each asked for
    // once per view model built here.
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    return instance;
  }

  // A dispatch screen's view model also gets the service use cases as RideMapInjector sets them.
  private <T extends app.dispatch.DispatchViewModel> T dispatchViewModel(T instance) {
    // Shared members come first, then the seven dispatch members below.
    baseViewModel(instance);
    // Each call to provideLocationUseCase in this method builds its own LocationUseCase, so a
    // dispatch view model ends up with three separate ones.
    app.dispatch.RideMapInjector.injectMapHelper(instance, new app.ridestatus2.CreateServiceUseCase(provideLocationUseCase(), serviceRepositoryProviderProvider.get(), serviceEventLoggerProvider.get(), userRepositoryProvider.get(), realTimeClientProvider.get(), getSupportedVehicleTypeUseCaseProvider.get()));
    app.dispatch.RideMapInjector.injectRideRepository(instance, getConfigurationUseCaseProvider.get());
    app.dispatch.RideMapInjector.injectLocationProvider(instance, new app.ridestatus2.ServiceRequestUseCase(provideLocationUseCase(), getSupportedVehicleTypeUseCaseProvider.get(), realTimeClientProvider.get(), serviceRepositoryProviderProvider.get(), serviceEventLoggerProvider.get()));
    app.dispatch.RideMapInjector.injectMapStyle(instance, observeRealTimeStatusUseCaseProvider.get());
    app.dispatch.RideMapInjector.injectRoutePresenter(instance, getSupportedVehicleTypeUseCaseProvider.get());
    app.dispatch.RideMapInjector.injectMarkerFactory(instance, new app.startup.PerformanceBonusFeatureUseCase(getSupportedVehicleTypeUseCaseProvider.get(), getConfigurationUseCaseProvider.get()));
    app.dispatch.RideMapInjector.injectCameraController(instance, new app.ridestatus2.DispatchServiceUseCase(provideLocationUseCase(), getSupportedVehicleTypeUseCaseProvider.get(), serviceRepositoryProviderProvider.get(), serviceEventLoggerProvider.get(), realTimeClientProvider.get()));
    return instance;
  }

  // Builds a new LocationUseCase on every call, with new Play Services checkers and new fused and
  // system location providers over the Application; nothing is cached.
  private usecase.LocationUseCase provideLocationUseCase() {
    return new usecase.LocationUseCase(new playservices.PlayServicesChecker(new app.services.PlayServicesChecker(contextProvider.get())), configurationRepositoryProvider.get(), new app.services.FusedLocationProvider(applicationProvider.get(), resourcesProvider.get()), new app.services.SystemLocationProvider(applicationProvider.get()));
  }

  // Uses the same location providers as provideLocationUseCase but no Play Services check; only
  // the location service's socket managers use it, one per manager.
  private usecase.LocationUpdateUseCase locationUpdateUseCase() {
    return new usecase.LocationUpdateUseCase(new app.services.FusedLocationProvider(applicationProvider.get(), resourcesProvider.get()), new app.services.SystemLocationProvider(applicationProvider.get()), configurationRepositoryProvider.get());
  }

  // Gathers the root check, configuration, wallet repository, purchase module, top-up
  // notification, current user and environment manager; its first call builds the purchase module
  // and with it the bridge interactor.
  private app.startup.SplashInitUseCase provideSplashInitUseCase() {
    return new app.startup.SplashInitUseCase(
        new app.startup.JailbreakCheckUseCase(new app.services.RootDetector(new rootcheck.RootChecker()), configurationRepositoryProvider.get(), compositeAnalyticsProvider.get()),
        configurationRepositoryProvider.get(),
        walletRepositoryProvider.get(),
        purchaseModuleProvider.get(),
        new app.domain.usecase.SetTopUpNotificationUseCase(interactorProvider.get()),
        getCurrentUserUseCaseProvider.get(),
        environmentManagerProvider.get());
  }

  private legacy.bridge.LegacyBridgeInteractorImpl provideLegacyBridgeInteractor() {
    // One GetConfigurationUseCase serves both as the interactor's own argument and inside the
    // FeatureProvider, so both read through the same instance.
    app.startup.GetConfigurationUseCase getConfigurationUseCase = new app.startup.GetConfigurationUseCase(configurationRepositoryProvider.get());
    // The logout use case is built from the feature managers, which are built over
    // interactorProvider; passing it as a lazy means building the interactor never asks for it.
    return new legacy.bridge.LegacyBridgeInteractorImpl(
        new wallet3.GetWalletsUseCase(walletRepositoryProvider.get()),
        getCurrentUserUseCaseProvider.get(),
        new app.user.UserLoader(userRepositoryProvider.get(), new app.startup.CrashlyticsUserLogger()),
        new wallet3.GetRemoteWalletUseCase(configurationRepositoryProvider.get(), walletRepositoryProvider.get(), compositeAnalyticsProvider.get()),
        getConfigurationUseCase,
        new wallet3.ObserveWalletsUseCase(walletRepositoryProvider.get()),
        new app.feature.FeatureProvider(getConfigurationUseCase),
        DoubleCheck.lazy(logoutUseCaseProvider),
        new app.state.TopUpNotifier());
  }

  // Remote Denarius source on the quinary client, local source over the wallet file with a new
  // updates notifier, and Resources.
  private wallet.repository2.WalletRepository provideWalletRepository() {
    return new wallet.repository.WalletRepositoryImpl(remote(new data.wallet.DenariusWalletDataSource(denariusWalletApiProvider.get())), local(new data.wallet.WalletRepository(walletStoreProvider.get(), new data.wallet.WalletUpdatesNotifier())), resourcesProvider.get());
  }

  // Makes a new dispatcher on each call over the same class map, with no string-keyed entries; the
  // application, base fragments, bottom sheets, screen dialogs and the transfer money fragment
  // each get their own.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    // DispatchingAndroidInjector finds the factory by the injected object's class, which is why
    // each screen class has its own entry.
    return DispatchingAndroidInjector_Factory.<Object>newInstance(injectorFactories.get(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Injects the application: its dispatching injector and the feature managers that it resets.
  private GartaRaApplication injectGartaRaApplication(GartaRaApplication instance) {
    // This dispatcher on the application is the one that activities and services are injected
    // through.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    // Getting these forces the five feature managers and the chat view model to be built at
    // application injection, along with the core manager and the bridge interactor behind them.
    instance.balanceStore = featureComponentProvider.get();
    instance.buyDataManager = buyDataManagerProvider.get();
    instance.promoStore = walletComponentProvider.get();
    instance.rideStore = purchaseModuleProvider.get();
    instance.sessionStore = walletInterestManagerProvider.get();
    instance.tripStore = chatViewModelProvider.get();
    return instance;
  }

  @Override
  public void inject(GartaRaApplication instance) {
    // The dispatcher set here is the one activities and services are injected through.
    injectGartaRaApplication(instance);
  }

  // Requires exactly one input, the application.
  private static final class Builder implements AppComponent.Builder {
    private GartaRaApplication application;

    @Override
    public Builder application(GartaRaApplication app) {
      // A null application throws NullPointerException here rather than at build.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, GartaRaApplication.class);
      return new AppComponent2(application);
    }
  }

  // The members of app.ui.base.BaseActivity, shared by every activity below; the ride, food and
  // send screens (RealTimeActivity) also get the tracker that they tell about the top screen.
  private void injectBaseActivity(BaseActivity instance) {
    // Lazies: the factory and analytics are fetched on the activity's first use, then kept.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    instance.analyticsService = DoubleCheck.lazy(compositeAnalyticsProvider);
    // The checks are separate ifs, so each adds its member independently.
    if (instance instanceof app.ui.base.RealTimeActivity) {
      ((app.ui.base.RealTimeActivity) instance).stateHolder = analyticsTrackerProvider.get();
    }
    if (instance instanceof com.gartara.presentation.ui.withdraw.WithdrawActivity) {
      // WithdrawActivity also gets the singleton router that MainActivity receives.
      app.presentation.main.WithdrawActivityInjector.injectDispatcher((com.gartara.presentation.ui.withdraw.WithdrawActivity) instance, withdrawRouterProvider.get());
    }
  }

  // Shared by every plain activity entry: create checks its argument for null and returns an
  // injector that only runs injectBaseActivity.
  private static final class ActivityInjectorFactory implements AndroidInjector.Factory<BaseActivity> {
    private final AppComponent2 component;

    private ActivityInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<BaseActivity> create(BaseActivity arg0) {
      // The returned injector ignores arg0 and injects whatever instance it is given.
      Preconditions.checkNotNull(arg0);
      return instance -> component.injectBaseActivity(instance);
    }
  }

  private static final class StartActivityInjectorFactory implements AndroidInjector.Factory<StartActivity> {
    private final AppComponent2 component;

    private StartActivityInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<StartActivity> create(StartActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        component.injectBaseActivity(instance);
        // The navigator member receives the single GpsProviderReceiver.
        StartActivityInjector.injectNavigator(instance, component.gpsProviderReceiverProvider.get());
      };
    }
  }

  private static final class MainActivityInjectorFactory implements AndroidInjector.Factory<MainActivity> {
    private final AppComponent2 component;

    private MainActivityInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<MainActivity> create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        component.injectBaseActivity(instance);
        // After the base members, MainActivity's coordinator gets the analytics tracker and its
        // analytics member gets the withdraw router.
        MainActivityMembersInjector.injectCoordinator(instance, component.analyticsTrackerProvider.get());
        MainActivityMembersInjector.injectAnalytics(instance, component.withdrawRouterProvider.get());
      };
    }
  }

  // Shared by every class in the fragment list; the instanceof checks add members for particular
  // fragments.
  private static final class FragmentInjectorFactory implements AndroidInjector.Factory<BaseFragment> {
    private final AppComponent2 component;

    private FragmentInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<BaseFragment> create(BaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // A new dispatcher for each fragment, through which its child fragments are injected.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
        // Analytics, permission manager and view-model factory arrive as lazies, so each fragment
        // keeps one of each after first use.
        LoginMembersInjector.injectDataManager(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
        LoginMembersInjector.injectPermissionManager(instance, DoubleCheck.lazy(component.permissionManagerProvider));
        LoginMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
        // The checks below are separate ifs, so a fragment that is an instance of more than one
        // tested class gets every matching member.
        if (instance instanceof app.splash2.SplashFragment) {
          ((app.splash2.SplashFragment) instance).tracker = component.remoteConfigFetcherProvider.get();
        }
        if (instance instanceof app.ride3.RideTrackingFragment) {
          // RideTrackingFragment gets the chat view model and ride repository singletons.
          app.ride3.MapFragmentInjector.injectLocationService((app.ride3.RideTrackingFragment) instance, component.chatViewModelProvider.get());
          app.ride3.MapFragmentInjector.injectPermissionChecker((app.ride3.RideTrackingFragment) instance, component.rideRepositoryProvider.get());
        }
        if (instance instanceof ride.request.RideRequestFragment) {
          ((ride.request.RideRequestFragment) instance).tracker = component.rideRepositoryProvider.get();
        }
        if (instance instanceof billing.TripFareFragment) {
          // The ride request and trip fare fragments share the ride repository singleton.
          billing.HomeInjector.injectFareCalculator((billing.TripFareFragment) instance, component.rideRepositoryProvider.get());
        }
        if (instance instanceof app.transfer.viewmodel.TransferMoneyFragment) {
          ((app.transfer.viewmodel.TransferMoneyFragment) instance).balanceProvider = component.interactorProvider.get();
        }
        if (instance instanceof app.withdraw.WithdrawAmountFragment) {
          // The transfer money and withdraw amount fragments both get the bridge interactor.
          app.withdraw.SettingsInjector.injectLegacyBridgeManager((app.withdraw.WithdrawAmountFragment) instance, component.interactorProvider.get());
        }
        // Any RideStatusFragment in the list gets the Application and three new media players,
        // made through AppModule for this fragment.
        if (instance instanceof ui.base.RideStatusFragment) {
          ui.base.RideStatusFragment fragment = (ui.base.RideStatusFragment) instance;
          ui.base.MediaFragmentMembersInjector.injectApplication(fragment, component.applicationProvider.get());
          ui.base.MediaFragmentMembersInjector.injectPlayer(fragment, component.appModule.provideRingtonePlayer(component.contextProvider.get()));
          ui.base.MediaFragmentMembersInjector.injectMediaPlayer(fragment, component.appModule.provideNotificationPlayer(component.contextProvider.get()));
          ui.base.MediaFragmentMembersInjector.injectBackupPlayer(fragment, component.appModule.provideAlertPlayer(component.contextProvider.get()));
        }
        if (instance instanceof app.order2.OrderInfoCardFragment) {
          // New row and detail builders per fragment, over Resources; the detail builder also
          // needs the NormeDor repository.
          app.order2.OrderInfoCardFragmentInjector.injectReceiptBuilder((app.order2.OrderInfoCardFragment) instance, new app.order2.ReceiptRowBuilder(component.resourcesProvider.get()));
          app.order2.OrderInfoCardFragmentInjector.injectDetailsBuilder((app.order2.OrderInfoCardFragment) instance, new app.order2.OrderDetailsBuilder(component.resourcesProvider.get(), component.normeDorVehicleRepositoryProvider.get()));
        }
        if (instance instanceof app.loan.LoanFragment) {
          ((app.loan.LoanFragment) instance).analyticsService2 = component.purchaseModuleProvider.get();
        }
        // The wallet balance fragment gets the purchase module, the buy-data manager and the
        // bridge interactor.
        if (instance instanceof app.buydata.di.WalletBalanceFragment) {
          app.buydata.di.BuyDataMembersInjector.injectDataStream((app.buydata.di.WalletBalanceFragment) instance, component.purchaseModuleProvider.get());
          app.buydata.di.BuyDataMembersInjector.injectBuyDataManager((app.buydata.di.WalletBalanceFragment) instance, component.buyDataManagerProvider.get());
          app.buydata.di.BuyDataMembersInjector.injectResourceHelper((app.buydata.di.WalletBalanceFragment) instance, component.interactorProvider.get());
        }
        if (instance instanceof app.wallet.features.WalletFeaturesFragment) {
          // Wallet features gets every feature manager; its notificationComponentProvider get may
          // be the first one, and so may build the top-up manager.
          app.wallet.features.WalletFeaturesFragment fragment = (app.wallet.features.WalletFeaturesFragment) instance;
          app.wallet.features.HomeInjector.injectAnalyticsTracker(fragment, component.featureComponentProvider.get());
          app.wallet.features.HomeInjector.injectTracker(fragment, component.purchaseModuleProvider.get());
          app.wallet.features.HomeInjector.injectBuyDataManager(fragment, component.buyDataManagerProvider.get());
          app.wallet.features.HomeInjector.injectUiInteractor(fragment, component.notificationComponentProvider.get());
          app.wallet.features.HomeInjector.injectWalletNotifier(fragment, component.walletComponentProvider.get());
          app.wallet.features.HomeInjector.injectWalletInterestManager(fragment, component.walletInterestManagerProvider.get());
        }
      };
    }
  }

  // The home tab gets the BaseFragment members and its own: the deposit host (TopUpModule's
  // manager), the application context, the remote config and the savings manager.
  private static final class HomeFragmentInjectorFactory implements AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.HomeFragment> {
    /**
     * HomeFragment is not in the shared fragment list, so only this factory injects it.
     */
    private final AppComponent2 component;

    private HomeFragmentInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<com.gartara.presentation.ui.main.contents.home.HomeFragment> create(com.gartara.presentation.ui.main.contents.home.HomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // Runs the full BaseFragment injection first through a new shared fragment factory, then
        // adds the home members; HomeFragment must therefore be a BaseFragment.
        new FragmentInjectorFactory(component).create(instance).inject(instance);
        driver.home.HomeFragmentInjector.injectNavigator(instance, component.notificationComponentProvider.get());
        driver.home.HomeFragmentInjector.injectContext(instance, component.contextProvider.get());
        driver.home.HomeFragmentInjector.injectTheme(instance, component.remoteConfigFetcherProvider.get());
        driver.home.HomeFragmentInjector.injectPresenter(instance, component.walletComponentProvider.get());
      };
    }
  }

  // The location service: its use cases, and one socket location agent per vehicle type.
  private static final class LocationServiceInjectorFactory implements AndroidInjector.Factory<com.gartara.presentation.service.location.LocationService> {
    /**
     * The location service gets no BaseActivity or BaseFragment members, only the ones set below.
     */
    private final AppComponent2 component;

    private LocationServiceInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<com.gartara.presentation.service.location.LocationService> create(com.gartara.presentation.service.location.LocationService arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        AppComponent2 c = component;
        app.status.LocationServiceInjector.injectContext(instance, c.contextProvider.get());
        app.status.LocationServiceInjector.injectSettings(instance, c.getCurrentUserUseCaseProvider.get());
        app.status.LocationServiceInjector.injectHelper(instance, c.observeRealTimeStatusUseCaseProvider.get());
        app.status.LocationServiceInjector.injectPreferences(instance, c.gpsProviderReceiverProvider.get());
        // The service request use case gets a fresh LocationUseCase of its own.
        app.status.LocationServiceInjector.injectBroadcaster(instance, new app.ridestatus2.ServiceRequestUseCase(c.provideLocationUseCase(), c.getSupportedVehicleTypeUseCaseProvider.get(), c.realTimeClientProvider.get(), c.serviceRepositoryProviderProvider.get(), c.serviceEventLoggerProvider.get()));
        app.status.LocationServiceInjector.injectClock(instance, new usecase.RealTimeStatusUpdater(c.realTimeClientProvider.get()));
        app.status.LocationServiceInjector.injectTracker(instance, new app.startup.ServerTimeUseCase(c.configurationRepositoryProvider.get()));
        app.status.LocationServiceInjector.injectRepository(instance, c.getSessionStateUseCaseProvider.get());
        app.status.LocationServiceInjector.injectListener(instance, c.userUseCaseProvider.get());
        // A connectivity stream is built from the application on every injection.
        app.status.LocationServiceInjector.injectEnabledStream(instance, c.appModule.provideConnectivity(c.gartaRaApplicationProvider.get()));
        app.status.LocationServiceInjector.injectScheduler(instance, c.serviceEventLoggerProvider.get());
        // Two socket location managers, car then bike; each builds its own start, stop,
        // websocket-state, location-update and update-location use cases over the one realtime
        // client, and the LinkedHashSet keeps that order for toAgentList.
        app.status.LocationServiceInjector.injectLazyRef(instance, agents.AgentSetHolder.AgentSetMapper.toAgentList(new java.util.LinkedHashSet<app.status.StatusContract>(java.util.Arrays.asList(
            new app.socket.CarSocketLocationManager(c.contextProvider.get(), new realtimestatus.StartRealTimeStatusUseCase(c.realTimeClientProvider.get()), new realtimestatus.StopRealTimeStatusUseCase(c.realTimeClientProvider.get()), new realtimestatus.ObserveWebSocketStateUseCase(c.realTimeClientProvider.get()), c.locationUpdateUseCase(), c.getConfigurationUseCaseProvider.get(), new realtimestatus.UpdateLocationUseCase(c.realTimeClientProvider.get(), c.observeRealTimeStatusUseCaseProvider.get())),
            new app.socket.BikeSocketLocationManager(c.contextProvider.get(), new realtimestatus.StartRealTimeStatusUseCase(c.realTimeClientProvider.get()), new realtimestatus.StopRealTimeStatusUseCase(c.realTimeClientProvider.get()), new realtimestatus.ObserveWebSocketStateUseCase(c.realTimeClientProvider.get()), c.locationUpdateUseCase(), c.getConfigurationUseCaseProvider.get(), new realtimestatus.UpdateLocationUseCase(c.realTimeClientProvider.get(), c.observeRealTimeStatusUseCaseProvider.get()))))));
        app.status.LocationServiceInjector.injectStore(instance, c.getSupportedVehicleTypeUseCaseProvider.get());
      };
    }
  }

  // The ride screen's money transfer dialog: its own dispatching injector and view-model factory.
  private static final class TransferMoneyFragmentInjectorFactory implements AndroidInjector.Factory<transfer.money.TransferMoneyFragment> {
    /**
     * Gets no BaseFragment members, only a dispatcher and a view-model factory.
     */
    private final AppComponent2 component;

    private TransferMoneyFragmentInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<transfer.money.TransferMoneyFragment> create(transfer.money.TransferMoneyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        instance.dispatchingAndroidInjector = component.dispatchingAndroidInjector();
        // A lambda that asks the provider on every call, rather than a DoubleCheck.lazy that keeps
        // the first value.
        instance.viewModelFactory = () -> component.viewModelFactoryProvider.get();
      };
    }
  }

  // Shared by every bottom sheet entry.
  private static final class BottomSheetInjectorFactory implements AndroidInjector.Factory<BaseBottomSheetFragment> {
    private final AppComponent2 component;

    private BottomSheetInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<BaseBottomSheetFragment> create(BaseBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // Three lazies and a new child dispatcher per sheet.
        instance.viewModelFactory = DoubleCheck.lazy(component.viewModelFactoryProvider);
        instance.permissionManagerProvider = DoubleCheck.lazy(component.permissionManagerProvider);
        instance.analyticsService = DoubleCheck.lazy(component.compositeAnalyticsProvider);
        instance.childInjector = component.dispatchingAndroidInjector();
      };
    }
  }

  // Used only for the invalid vehicle dialog; sets the same four members a BaseFragment gets,
  // through DialogMembersInjector.
  private static final class ScreenDialogInjectorFactory implements AndroidInjector.Factory<ui.base.BaseScreenFragment> {
    private final AppComponent2 component;

    private ScreenDialogInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ui.base.BaseScreenFragment> create(ui.base.BaseScreenFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        ui.base.DialogMembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
        ui.base.DialogMembersInjector.injectDataManager(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
        ui.base.DialogMembersInjector.injectPermissionManager(instance, DoubleCheck.lazy(component.permissionManagerProvider));
        ui.base.DialogMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      };
    }
  }

  // The push messaging service: where each message kind is handed on.
  private static final class NotificationServiceInjectorFactory implements AndroidInjector.Factory<com.gartara.app.notifications.GartaRaNotificationService> {
    /**
     * Hands the push service its collaborators: some as providers that build a new use case on
     * each call, the rest as instances fixed at injection.
     */
    private final AppComponent2 component;

    private NotificationServiceInjectorFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<com.gartara.app.notifications.GartaRaNotificationService> create(com.gartara.app.notifications.GartaRaNotificationService arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        AppComponent2 c = component;
        // Gson is passed as a provider over the singleton.
        instance.setGsonProvider(() -> c.gsonProvider.get());
        instance.setNotificationInteractor(c.interactorProvider.get());
        // Each call makes a new UpdateStatusUseCase over the realtime client.
        instance.setRealTimeStatusUseCase(() -> new realtimestatus.UpdateStatusUseCase(c.realTimeClientProvider.get()));
        // The session repository member receives the services manager singleton.
        instance.setSessionRepository(c.walletComponentProvider.get());
        instance.setTransactionNotifier(() -> new wallet.usecase.ObserveWalletsUseCase(c.walletOperationUpdatesProvider.get()));
        instance.setWalletInterestUseCase(() -> new wallet3.RefreshWalletInterestUseCase2(c.walletInterestManagerProvider.get()));
        // Built now, over the withdraw repository singleton.
        instance.setWithdrawStatusRepository(new withdrawal.SetWithdrawStatusUseCase(c.withdrawRepositoryProvider.get()));
        // Saves through the same state relay that observePerformanceUseCaseProvider reads.
        instance.setDailySavingsRepository(new app.di.mapper.SavePerformanceUseCase(c.stateRelayProvider.get()));
        // The tracking member receives the ride repository singleton.
        instance.setTrackingRepository(c.rideRepositoryProvider.get());
      };
    }
  }
}
