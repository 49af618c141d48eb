/*
 * Produces a Retrofit by handing the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitPrimary. It is one of ten Retrofit factories in this package, each
 * calling its own module method, so the Retrofit provider wired into an API factory picks which
 * one that API is built on.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitPrimaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitPrimaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // Nothing is cached: the BaseRetrofit is looked up on every call, and a null module result
        // becomes NullPointerException.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitPrimary(baseRetrofit));
    }

    public static ProvideRetrofitPrimaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitPrimaryFactory(module, baseRetrofitProvider);
    }
}
