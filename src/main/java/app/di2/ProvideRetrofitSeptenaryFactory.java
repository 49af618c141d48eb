package app.di2;

import network.BaseRetrofit;
import jq.e_2;
import jq.j_2;
import mq.a_2;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit via provideRetrofitSeptenary. Only that call separates it from the other
 * numbered Retrofit factories.
 */
public final class ProvideRetrofitSeptenaryFactory implements e_2<Retrofit> {
    private final NetworkModule module;

    private final a_2<BaseRetrofit> configProvider;

    public ProvideRetrofitSeptenaryFactory(NetworkModule module, a_2<BaseRetrofit> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Keeps no instance; each call resolves the config and builds through the module.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(module, configProvider.get());
    }

    public static ProvideRetrofitSeptenaryFactory create(NetworkModule module,
            a_2<BaseRetrofit> configProvider) {
        return new ProvideRetrofitSeptenaryFactory(module, configProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit config) {
        return j_2.f(instance.provideRetrofitSeptenary(config));
    }
}
