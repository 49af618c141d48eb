/*
 * Supplies a GeneralRideApi by giving ApiModule.provideGeneralRideApi the Retrofit that
 * retrofitProvider yields. create wraps the constructor, and get delegates to the static
 * provideGeneralRideApi.
 */
package app.di2;

import com.gartara.data.repository.generalride.data.GeneralRideApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideGeneralRideApiFactory implements Factory<GeneralRideApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideGeneralRideApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GeneralRideApi get() {
        // The Retrofit is looked up fresh on each call, and the module builds the result again
        // each time.
        return provideGeneralRideApi(module, retrofitProvider.get());
    }

    public static ProvideGeneralRideApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideGeneralRideApiFactory(module, retrofitProvider);
    }

    public static GeneralRideApi provideGeneralRideApi(ApiModule instance, Retrofit retrofit) {
        // A null module result becomes NullPointerException here, so consumers never see null.
        return Preconditions.checkNotNullFromProvides(instance.provideGeneralRideApi(retrofit));
    }
}
