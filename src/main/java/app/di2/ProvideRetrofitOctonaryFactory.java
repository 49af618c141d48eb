/*
 * Produces a Retrofit by giving the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitOctonary. Ten factories in this package share the Retrofit type,
 * each with its own module method, so which factory backs an API's Retrofit provider selects that
 * API's Retrofit.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitOctonaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitOctonaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // Each call resolves the BaseRetrofit and reruns the module method, and a null result
        // throws NullPointerException.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static ProvideRetrofitOctonaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitOctonaryFactory(module, baseRetrofitProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitOctonary(baseRetrofit));
    }
}
