/*
 * Supplies an OkHttpClient by fetching an ApiClientFactory from apiClientFactoryProvider and
 * passing it to NetworkModule.provideOkHttpClient. get and the static provideHttpClient share that
 * path, and a null client is rejected with NullPointerException.
 */
package app.di2;

import app.network3.ApiClientFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The ApiClientFactory from apiClientFactoryProvider is the only input the module's provideOkHttpClient
 * receives.
 */
public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<ApiClientFactory> apiClientFactoryProvider;

    public ProvideHttpClientFactory(NetworkModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
        this.module = module;
        this.apiClientFactoryProvider = apiClientFactoryProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call obtains the ApiClientFactory again and builds through the module again; this
        // class keeps no OkHttpClient between calls.
        return provideHttpClient(module, apiClientFactoryProvider.get());
    }

    public static ProvideHttpClientFactory create(NetworkModule module,
            Provider<ApiClientFactory> apiClientFactoryProvider) {
        return new ProvideHttpClientFactory(module, apiClientFactoryProvider);
    }

    /**
     * The method is static, so a client can be built directly from a module and an
     * ApiClientFactory without a Provider.
     */
    public static OkHttpClient provideHttpClient(NetworkModule instance, ApiClientFactory apiClientFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(apiClientFactory));
    }
}
