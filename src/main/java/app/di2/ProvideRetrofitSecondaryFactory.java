/*
 * Produces a Retrofit by giving the BaseRetrofit from baseRetrofitProvider to
 * NetworkModule.provideRetrofitSecondary. Ten factories in this package yield Retrofit, each
 * through its own module method, so the Retrofit provider handed to an API factory selects which
 * of them that API uses.
 */
package app.di2;

import network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRetrofitSecondaryFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<BaseRetrofit> baseRetrofitProvider;

    public ProvideRetrofitSecondaryFactory(NetworkModule module, Provider<BaseRetrofit> baseRetrofitProvider) {
        this.module = module;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    @Override
    public Retrofit get() {
        // The BaseRetrofit is resolved on each get and no Retrofit is kept, and the static method
        // rejects null with NullPointerException.
        return provideRetrofit(module, baseRetrofitProvider.get());
    }

    public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit baseRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitSecondary(baseRetrofit));
    }

    public static ProvideRetrofitSecondaryFactory create(NetworkModule module,
            Provider<BaseRetrofit> baseRetrofitProvider) {
        return new ProvideRetrofitSecondaryFactory(module, baseRetrofitProvider);
    }
}
