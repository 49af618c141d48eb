package app.di2;

import app.network3.ApiClientFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The ApiClientFactory from configProvider is the only input the module's provideOkHttpClient
 * receives.
 */
public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<ApiClientFactory> configProvider;

    public ProvideHttpClientFactory(NetworkModule module, Provider<ApiClientFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Resolves the provider on every call, so this class never holds on to a client.
     */
    @Override
    public OkHttpClient get() {
        return provideHttpClient(module, configProvider.get());
    }

    public static ProvideHttpClientFactory create(NetworkModule module,
            Provider<ApiClientFactory> configProvider) {
        return new ProvideHttpClientFactory(module, configProvider);
    }

    public static OkHttpClient provideHttpClient(NetworkModule instance, ApiClientFactory config) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(config));
    }
}
