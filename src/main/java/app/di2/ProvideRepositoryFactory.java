/*
 * Assembles a RealtimeWebSocketClient from seven injected dependencies. Each get pulls one value
 * from every provider and passes them to the static provideRepository, which calls the module and
 * rejects a null result with NullPointerException. The Gson, ApiClientFactory and ChuckerCollector
 * inputs have the same types that ProvideGsonFactory, ProvideHttpClientFactory's input and
 * ProvideLocalStorageFactory deal in.
 */
package app.di2;

import app.network3.ApiClientFactory;
import app.profile.RealTimeStatusStore;
import app.provision.injection.EnvironmentManager;
import auth2.AuthRepository;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import realtime.RealtimeWebSocketClient;
import user.repository.UserRepository;

/**
 * Supplies a RealtimeWebSocketClient from the module's provideRealTimeStatusRepository.
 */
public final class ProvideRepositoryFactory implements Factory<RealtimeWebSocketClient> {
    /**
     * This is the module whose provideRealTimeStatusRepository does the actual construction. It is
     * final and shared by every call to get.
     */
    private final NetworkModule module;

    /**
     * The providers are stored as given and resolved only inside get, so building this factory
     * creates none of the dependencies.
     */
    private final Provider<ApiClientFactory> apiClientFactoryProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<EnvironmentManager> environmentManagerProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<RealTimeStatusStore> realTimeStatusStoreProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    /**
     * No argument is checked here; a null provider shows up as NullPointerException the first time
     * get runs.
     */
    public ProvideRepositoryFactory(NetworkModule module,
            Provider<ApiClientFactory> apiClientFactoryProvider, Provider<Gson> gsonProvider,
            Provider<EnvironmentManager> environmentManagerProvider, Provider<AuthRepository> authRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider, Provider<RealTimeStatusStore> realTimeStatusStoreProvider,
            Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider) {
        this.module = module;
        this.apiClientFactoryProvider = apiClientFactoryProvider;
        this.gsonProvider = gsonProvider;
        this.environmentManagerProvider = environmentManagerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.realTimeStatusStoreProvider = realTimeStatusStoreProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
    }

    @Override
    public RealtimeWebSocketClient get() {
        // Java evaluates these arguments left to right, so the providers are queried in field
        // order, apiClientFactory first and chuckerCollector last. If one of them throws, the
        // later providers are not called and the module is never reached.
        return provideRepository(module, apiClientFactoryProvider.get(), gsonProvider.get(), environmentManagerProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), realTimeStatusStoreProvider.get(), chuckerCollectorProvider.get());
    }

    public static ProvideRepositoryFactory create(NetworkModule module,
            Provider<ApiClientFactory> apiClientFactoryProvider, Provider<Gson> gsonProvider,
            Provider<EnvironmentManager> environmentManagerProvider, Provider<AuthRepository> authRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<RealTimeStatusStore> realTimeStatusStoreProvider,
            Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider) {
        // This is identical to the constructor, with the arguments in the same order.
        return new ProvideRepositoryFactory(module, apiClientFactoryProvider, gsonProvider, environmentManagerProvider, authRepositoryProvider, userRepositoryProvider, realTimeStatusStoreProvider, chuckerCollectorProvider);
    }

    /**
     * They are passed on unchanged, in the module method's parameter order.
     */
    public static RealtimeWebSocketClient provideRepository(NetworkModule instance,
            ApiClientFactory apiClientFactory, Gson gson, EnvironmentManager environmentManager, AuthRepository authRepository,
            UserRepository userRepository, RealTimeStatusStore realTimeStatusStore, com.chuckerteam.chucker.api.ChuckerCollector chuckerCollector) {
        // NullPointerException is thrown if the module returns null, so consumers always receive a
        // client.
        return Preconditions.checkNotNullFromProvides(instance.provideRealTimeStatusRepository(apiClientFactory, gson, environmentManager, authRepository, userRepository, realTimeStatusStore, chuckerCollector));
    }
}
