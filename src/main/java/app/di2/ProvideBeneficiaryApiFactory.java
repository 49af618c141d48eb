package app.di2;

import com.gartara.data.repository.user.data.BeneficiaryApi;

import jq.e_2;
import jq.j_2;
import mq.a_2;
import retrofit2.Retrofit;

/**
 * Builds the BeneficiaryApi from the injected Retrofit via the module's provideBeneficiaryApi.
 */
public final class ProvideBeneficiaryApiFactory implements e_2<BeneficiaryApi> {
    private final ApiModule module;

    private final a_2<Retrofit> retrofitProvider;

    public ProvideBeneficiaryApiFactory(ApiModule module, a_2<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Resolves the Retrofit provider per call; any sharing happens in the provider or the module,
     * not here.
     */
    @Override
    public BeneficiaryApi get() {
        return provideBeneficiaryApi(module, retrofitProvider.get());
    }

    public static BeneficiaryApi provideBeneficiaryApi(ApiModule instance, Retrofit retrofit) {
        return j_2.f(instance.provideBeneficiaryApi(retrofit));
    }

    public static ProvideBeneficiaryApiFactory create(ApiModule module,
            a_2<Retrofit> retrofitProvider) {
        return new ProvideBeneficiaryApiFactory(module, retrofitProvider);
    }
}
