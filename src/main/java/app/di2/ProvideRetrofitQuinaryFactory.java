package app.di2;

import network.BaseRetrofit;
import jq.e_2;
import jq.j_2;
import mq.a_2;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit via provideRetrofitQuinary, from the same BaseRetrofit type its sibling
 * factories take.
 */
public final class ProvideRetrofitQuinaryFactory implements e_2<Retrofit> {
    private final NetworkModule module;

    private final a_2<BaseRetrofit> configProvider;

    public ProvideRetrofitQuinaryFactory(NetworkModule module, a_2<BaseRetrofit> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Resolves the config provider on every call and stores nothing between calls.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(module, configProvider.get());
    }

    public static ProvideRetrofitQuinaryFactory create(NetworkModule module,
            a_2<BaseRetrofit> configProvider) {
        return new ProvideRetrofitQuinaryFactory(module, configProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit config) {
        return j_2.f(instance.provideRetrofitQuinary(config));
    }
}
