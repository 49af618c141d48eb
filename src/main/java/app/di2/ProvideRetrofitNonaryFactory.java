/*
 * Produces a Retrofit by passing the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitNonary. It is one of ten Retrofit factories here, each through its
 * own module method, so the Retrofit provider handed to an API factory determines which of them
 * that API uses.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitNonaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitNonaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // The BaseRetrofit is fetched on each call and nothing is cached, and the static method
        // rejects a null Retrofit.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static ProvideRetrofitNonaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitNonaryFactory(module, baseRetrofitProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitNonary(baseRetrofit));
    }
}
