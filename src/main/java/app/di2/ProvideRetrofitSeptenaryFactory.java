/*
 * Produces a Retrofit by handing the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitSeptenary. Ten factories here yield Retrofit through different
 * module methods, so the Retrofit provider wired into an API factory determines which of them that
 * API is built on.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitSeptenaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitSeptenaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // Nothing is cached: every get fetches the BaseRetrofit again, and the static method
        // throws NullPointerException on a null result.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static ProvideRetrofitSeptenaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitSeptenaryFactory(module, baseRetrofitProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitSeptenary(baseRetrofit));
    }
}
