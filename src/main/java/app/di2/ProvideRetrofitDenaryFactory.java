package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit via provideRetrofitDenary. Only that call separates it from the other
 * numbered Retrofit factories.
 */
public final class ProvideRetrofitDenaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> configProvider;

    public ProvideRetrofitDenaryFactory(NetworkModule module, Provider<BaseRetrofit> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Keeps no instance; each get() resolves the config and builds through the module.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(module, configProvider.get());
    }

    public static ProvideRetrofitDenaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> configProvider) {
        return new ProvideRetrofitDenaryFactory(module, configProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit config) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitDenary(config));
    }
}
