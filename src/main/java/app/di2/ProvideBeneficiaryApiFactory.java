/*
 * Turns a Retrofit into a BeneficiaryApi through ApiModule.provideBeneficiaryApi. get pulls the
 * Retrofit from retrofitProvider and delegates to the static provideBeneficiaryApi, which throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import com.gartara.data.repository.user.data.BeneficiaryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideBeneficiaryApiFactory implements Factory<BeneficiaryApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideBeneficiaryApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BeneficiaryApi get() {
        return provideBeneficiaryApi(module, retrofitProvider.get());
    }

    public static BeneficiaryApi provideBeneficiaryApi(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideBeneficiaryApi(retrofit));
    }

    public static ProvideBeneficiaryApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        // This is the same as calling the constructor. The arguments are stored unchecked, so a
        // null provider fails only at the first get.
        return new ProvideBeneficiaryApiFactory(module, retrofitProvider);
    }
}
