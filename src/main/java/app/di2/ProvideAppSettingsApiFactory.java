/*
 * Yields an AppSettingsApi by feeding the Retrofit from retrofitProvider to
 * ApiModule.provideAppSettingsApi. get and the static provideAppSettingsApi take the same route,
 * so the static one can build the API without a factory object.
 */
package app.di2;

import com.gartara.data.repository.configuration.data.AppSettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAppSettingsApiFactory implements Factory<AppSettingsApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideAppSettingsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AppSettingsApi get() {
        return provideAppSettingsApi(module, retrofitProvider.get());
    }

    public static AppSettingsApi provideAppSettingsApi(ApiModule instance, Retrofit retrofit) {
        // A null from the module raises NullPointerException here instead of reaching whoever
        // injected the AppSettingsApi.
        return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsApi(retrofit));
    }

    public static ProvideAppSettingsApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideAppSettingsApiFactory(module, retrofitProvider);
    }
}
