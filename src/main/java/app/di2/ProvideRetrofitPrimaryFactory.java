package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit from the module's provideRetrofitPrimary. The input is the same BaseRetrofit
 * type the other numbered Retrofit factories use.
 */
public final class ProvideRetrofitPrimaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> configProvider;

    public ProvideRetrofitPrimaryFactory(NetworkModule module, Provider<BaseRetrofit> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Nothing is cached here; every get() resolves the config and calls the module again.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(module, configProvider.get());
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit config) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitPrimary(config));
    }

    public static ProvideRetrofitPrimaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> configProvider) {
        return new ProvideRetrofitPrimaryFactory(module, configProvider);
    }
}
