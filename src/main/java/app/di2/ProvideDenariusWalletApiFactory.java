/*
 * Provides a DenariusWalletApi built by ApiModule.provideDenariusWalletApi from the Retrofit that
 * retrofitProvider returns. create builds the factory, and get resolves the provider before
 * calling the static builder.
 */
package app.di2;

import com.gartara.data.repository.wallet.data.DenariusWalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideDenariusWalletApiFactory implements Factory<DenariusWalletApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideDenariusWalletApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DenariusWalletApi get() {
        // The provider is resolved on every call, and no DenariusWalletApi is kept between calls.
        return provideDenariusWalletApi(module, retrofitProvider.get());
    }

    public static ProvideDenariusWalletApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideDenariusWalletApiFactory(module, retrofitProvider);
    }

    public static DenariusWalletApi provideDenariusWalletApi(ApiModule instance, Retrofit retrofit) {
        // If the module hands back null, NullPointerException is thrown here rather than passing
        // null on to the consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideDenariusWalletApi(retrofit));
    }
}
