/*
 * Builds a FoodApi by passing the Retrofit from retrofitProvider into ApiModule.provideFoodApi and
 * refusing a null result with NullPointerException.
 */
package app.di2;

import com.gartara.data.repository.food.data.FoodApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideFoodApiFactory implements Factory<FoodApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideFoodApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FoodApi get() {
        // Each get fetches a Retrofit and calls the module again; this class keeps no FoodApi
        // between calls, and the static provideFoodApi does the actual work.
        return provideFoodApi(module, retrofitProvider.get());
    }

    public static ProvideFoodApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideFoodApiFactory(module, retrofitProvider);
    }

    public static FoodApi provideFoodApi(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideFoodApi(retrofit));
    }
}
