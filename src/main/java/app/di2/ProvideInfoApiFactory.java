/*
 * Yields an InfoApi by passing the Retrofit from retrofitProvider to ApiModule.provideInfoApi,
 * with get delegating to the static provideInfoApi.
 */
package app.di2;

import com.gartara.data.repository.info.data.InfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideInfoApiFactory implements Factory<InfoApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideInfoApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public InfoApi get() {
        // There is no caching: the provider and the module method both run on every call.
        return provideInfoApi(module, retrofitProvider.get());
    }

    public static ProvideInfoApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideInfoApiFactory(module, retrofitProvider);
    }

    public static InfoApi provideInfoApi(ApiModule instance, Retrofit retrofit) {
        // A null from the module is rejected with NullPointerException before it reaches any
        // consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideInfoApi(retrofit));
    }
}
