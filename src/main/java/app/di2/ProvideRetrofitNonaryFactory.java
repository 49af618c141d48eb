package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit via provideRetrofitNonary. That call is the only difference from the other
 * numbered Retrofit factories.
 */
public final class ProvideRetrofitNonaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> configProvider;

    public ProvideRetrofitNonaryFactory(NetworkModule module, Provider<BaseRetrofit> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Resolves the config provider each time and keeps nothing between calls.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(module, configProvider.get());
    }

    public static ProvideRetrofitNonaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> configProvider) {
        return new ProvideRetrofitNonaryFactory(module, configProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit config) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitNonary(config));
    }
}
