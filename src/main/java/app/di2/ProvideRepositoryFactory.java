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
 * Supplies a RealtimeWebSocketClient from the module's provideRealTimeStatusRepository. Field and
 * parameter names do not match the types they carry, so go by the types.
 */
public final class ProvideRepositoryFactory implements Factory<RealtimeWebSocketClient> {
    private final NetworkModule module;

    private final Provider<ApiClientFactory> httpConfigProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<EnvironmentManager> serverProvider;

    private final Provider<AuthRepository> sessionProvider;

    private final Provider<UserRepository> analyticsProvider;

    private final Provider<RealTimeStatusStore> localeProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> storageProvider;

    public ProvideRepositoryFactory(NetworkModule module,
            Provider<ApiClientFactory> httpConfigProvider, Provider<Gson> gsonProvider,
            Provider<EnvironmentManager> serverProvider, Provider<AuthRepository> sessionProvider,
            Provider<UserRepository> analyticsProvider, Provider<RealTimeStatusStore> localeProvider,
            Provider<com.chuckerteam.chucker.api.ChuckerCollector> storageProvider) {
        this.module = module;
        this.httpConfigProvider = httpConfigProvider;
        this.gsonProvider = gsonProvider;
        this.serverProvider = serverProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.localeProvider = localeProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * All seven providers are resolved left to right before the module runs. If any of them
     * throws, provideRealTimeStatusRepository is never called.
     */
    @Override
    public RealtimeWebSocketClient get() {
        return provideRepository(module, httpConfigProvider.get(), gsonProvider.get(), serverProvider.get(), sessionProvider.get(), analyticsProvider.get(), localeProvider.get(), storageProvider.get());
    }

    public static ProvideRepositoryFactory create(NetworkModule module,
            Provider<ApiClientFactory> httpConfigProvider, Provider<Gson> gsonProvider,
            Provider<EnvironmentManager> serverProvider, Provider<AuthRepository> sessionProvider,
            Provider<UserRepository> analyticsProvider,
            Provider<RealTimeStatusStore> localeProvider,
            Provider<com.chuckerteam.chucker.api.ChuckerCollector> storageProvider) {
        return new ProvideRepositoryFactory(module, httpConfigProvider, gsonProvider, serverProvider, sessionProvider, analyticsProvider, localeProvider, storageProvider);
    }

    /**
     * Names such as session, analytics and locale are only labels for AuthRepository,
     * UserRepository and RealTimeStatusStore. They are passed on unchanged, in the module method's
     * parameter order.
     */
    public static RealtimeWebSocketClient provideRepository(NetworkModule instance,
            ApiClientFactory httpConfig, Gson gson, EnvironmentManager server, AuthRepository session,
            UserRepository analytics, RealTimeStatusStore locale, com.chuckerteam.chucker.api.ChuckerCollector storage) {
        return Preconditions.checkNotNullFromProvides(instance.provideRealTimeStatusRepository(httpConfig, gson, server, session, analytics, locale, storage));
    }
}
