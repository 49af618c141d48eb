/*
 * get resolves the Retrofit from retrofitProvider at call time and delegates to the static
 * provideNormeDorApi. create is interchangeable with the constructor.
 */
package app.di2;

import com.gartara.data.repository.normedor.data.NormeDorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the NormeDorApi from the injected Retrofit through provideNormeDorApi.
 */
public final class ProvideNormeDorApiFactory implements Factory<NormeDorApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideNormeDorApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NormeDorApi get() {
        // This class keeps no result, so every call rebuilds through the module.
        return provideNormeDorApi(module, retrofitProvider.get());
    }

    public static ProvideNormeDorApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideNormeDorApiFactory(module, retrofitProvider);
    }

    public static NormeDorApi provideNormeDorApi(ApiModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // null NormeDorApi never reaches a consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideNormeDorApi(retrofit));
    }
}
