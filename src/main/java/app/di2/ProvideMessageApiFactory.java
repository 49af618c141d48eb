/*
 * Supplies a MessageApi by handing the Retrofit from retrofitProvider to
 * ApiModule.provideMessageApi. The static provideMessageApi does the work, and get only resolves
 * the provider first.
 */
package app.di2;

import com.gartara.data.repository.communication.data.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideMessageApiFactory implements Factory<MessageApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProvideMessageApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MessageApi get() {
        // The provider is queried on every call, so whichever Retrofit it returns at that moment
        // is the one used.
        return provideMessageApi(module, retrofitProvider.get());
    }

    public static MessageApi provideMessageApi(ApiModule instance, Retrofit retrofit) {
        // A null result is turned into NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideMessageApi(retrofit));
    }

    public static ProvideMessageApiFactory create(ApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideMessageApiFactory(module, retrofitProvider);
    }
}
