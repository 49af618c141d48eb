package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit from provideRetrofitSecondary. Only the module method called distinguishes
 * this factory from the other numbered Retrofit factories.
 */
public final class ProvideRetrofitSecondaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> configProvider;

    public ProvideRetrofitSecondaryFactory(NetworkModule module, Provider<BaseRetrofit> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * Resolves the config provider on each call and keeps nothing between calls.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(module, configProvider.get());
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit config) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitSecondary(config));
    }

    public static ProvideRetrofitSecondaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> configProvider) {
        return new ProvideRetrofitSecondaryFactory(module, configProvider);
    }
}
