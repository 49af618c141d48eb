/*
 * Produces a Retrofit by handing the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitDenary. Ten factories in this package yield Retrofit, each through
 * its own module method, so the Provider of Retrofit given to an API factory decides which of them
 * that API is built on.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitDenaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitDenaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // Every get looks up the BaseRetrofit again and reruns the module method, and a null
        // result becomes NullPointerException.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static ProvideRetrofitDenaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitDenaryFactory(module, baseRetrofitProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitDenary(baseRetrofit));
    }
}
