/*
 * Produces a Retrofit by passing the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitSenary. It is one of ten Retrofit factories in this package, each
 * with a separate module method, so which one backs an API factory's Retrofit provider decides
 * that API's Retrofit.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitSenaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitSenaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // Each call looks up the BaseRetrofit and reruns the module method, and a null result
        // becomes NullPointerException.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static ProvideRetrofitSenaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitSenaryFactory(module, baseRetrofitProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitSenary(baseRetrofit));
    }
}
