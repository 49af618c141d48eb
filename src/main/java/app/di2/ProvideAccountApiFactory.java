/*
 * Supplies an AccountApi by handing the Retrofit that retrofitProvider returns to
 * ApiModule.provideAccountApi. The instance method get and the static provideAccountApi follow the
 * same path, and create is the same as the constructor.
 */
package app.di2;

import com.gartara.data.repository.account.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAccountApiFactory implements Factory<AccountApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideAccountApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AccountApi get() {
        // Nothing is cached here: each get asks the provider for a Retrofit and runs the module
        // method again.
        return provideAccountApi(module, retrofitProvider.get());
    }

    public static AccountApi provideAccountApi(ApiModule instance, Retrofit retrofit) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a
        // consumer never receives a null AccountApi.
        return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(retrofit));
    }

    public static ProvideAccountApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideAccountApiFactory(module, retrofitProvider);
    }
}
