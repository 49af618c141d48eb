/*
 * Produces a Retrofit by giving the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitTertiary. It is one of ten Retrofit factories in this package, each
 * calling its own module method, so the provider of Retrofit passed to an API factory picks which
 * one that API uses.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitTertiaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitTertiaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // The BaseRetrofit is resolved again on each call and nothing is kept, and a null module
        // result throws NullPointerException.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static ProvideRetrofitTertiaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitTertiaryFactory(module, baseRetrofitProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitTertiary(baseRetrofit));
    }
}
