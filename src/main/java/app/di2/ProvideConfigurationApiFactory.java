/*
 * Supplies a ConfigurationApi by calling ApiModule.provideConfigurationApi with the Retrofit that
 * retrofitProvider yields.
 */
package app.di2;

import com.gartara.data.repository.configuration.data.ConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideConfigurationApiFactory implements Factory<ConfigurationApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideConfigurationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ConfigurationApi get() {
        // Each get queries the provider and reruns the module method; this class does no caching.
        return provideConfigurationApi(module, retrofitProvider.get());
    }

    public static ConfigurationApi provideConfigurationApi(ApiModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException on a null result, so callers can
        // rely on getting a non-null ConfigurationApi.
        return Preconditions.checkNotNullFromProvides(instance.provideConfigurationApi(retrofit));
    }

    public static ProvideConfigurationApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideConfigurationApiFactory(module, retrofitProvider);
    }
}
