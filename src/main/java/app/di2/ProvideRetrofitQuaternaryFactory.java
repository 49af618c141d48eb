/*
 * Produces a Retrofit by passing the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitQuaternary. Ten factories in this package yield Retrofit through
 * separate module methods, so the provider of Retrofit that an API factory receives decides which
 * one it builds on.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitQuaternaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitQuaternaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // The BaseRetrofit is requested again and the module rerun on each get, and the static
        // method turns a null Retrofit into NullPointerException.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static ProvideRetrofitQuaternaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitQuaternaryFactory(module, baseRetrofitProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitQuaternary(baseRetrofit));
    }
}
