/*
 * Supplies a RealTimeStatusApi by giving ApiModule.provideRealTimeStatusApi the Retrofit from
 * retrofitProvider. get delegates to the static provideRealTimeStatusApi.
 */
package app.di2;

import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideRealTimeStatusApiFactory implements Factory<RealTimeStatusApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideRealTimeStatusApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RealTimeStatusApi get() {
        // Each get fetches the Retrofit again and reruns the module method, with nothing cached
        // between calls.
        return provideRealTimeStatusApi(module, retrofitProvider.get());
    }

    public static ProvideRealTimeStatusApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideRealTimeStatusApiFactory(module, retrofitProvider);
    }

    public static RealTimeStatusApi provideRealTimeStatusApi(ApiModule instance, Retrofit retrofit) {
        // If the module returns null, NullPointerException is thrown here, so callers always
        // receive an API object.
        return Preconditions.checkNotNullFromProvides(instance.provideRealTimeStatusApi(retrofit));
    }
}
