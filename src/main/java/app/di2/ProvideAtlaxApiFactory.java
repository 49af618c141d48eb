/*
 * Produces an AtlaxApi from ApiModule.provideAtlaxApi, using whatever Retrofit retrofitProvider
 * returns when get runs. A null result is turned into NullPointerException.
 */
package app.di2;

import com.gartara.data.repository.atlax.data.AtlaxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAtlaxApiFactory implements Factory<AtlaxApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    /**
     * The module and provider are stored as given and neither is checked, so a null argument fails
     * only when get runs.
     */
    public ProvideAtlaxApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AtlaxApi get() {
        return provideAtlaxApi(module, retrofitProvider.get());
    }

    public static AtlaxApi provideAtlaxApi(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideAtlaxApi(retrofit));
    }

    public static ProvideAtlaxApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideAtlaxApiFactory(module, retrofitProvider);
    }
}
