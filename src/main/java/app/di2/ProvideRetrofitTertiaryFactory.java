package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Same shape as the other numbered Retrofit factories, but it calls provideRetrofitTertiary.
 * Swapping that call changes which Retrofit gets bound.
 */
public final class ProvideRetrofitTertiaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> configProvider;

    public ProvideRetrofitTertiaryFactory(NetworkModule module, Provider<BaseRetrofit> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Nothing is stored; each call resolves the config and builds through the module.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(module, configProvider.get());
    }

    public static ProvideRetrofitTertiaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> configProvider) {
        return new ProvideRetrofitTertiaryFactory(module, configProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit config) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitTertiary(config));
    }
}
