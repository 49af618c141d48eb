/*
 * Creates an AuthApi by handing the Retrofit from retrofitProvider to ApiModule.provideAuthApi.
 * get delegates to the static provideAuthApi, which rejects a null result.
 */
package app.di2;

import com.gartara.data.repository.login.data.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAuthApiFactory implements Factory<AuthApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideAuthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthApi get() {
        // The Retrofit is requested from the provider on every call, so the provider decides which
        // Retrofit instance the AuthApi is built on.
        return provideAuthApi(module, retrofitProvider.get());
    }

    public static AuthApi provideAuthApi(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
    }

    public static ProvideAuthApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideAuthApiFactory(module, retrofitProvider);
    }
}
