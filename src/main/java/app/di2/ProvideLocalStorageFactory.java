/*
 * Yields a ChuckerCollector, built by NetworkModule.provideChuckerCollector from the Context that
 * contextProvider supplies. get delegates to the static provideLocalStorage, which rejects a null
 * result with NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocalStorageFactory implements Factory<com.chuckerteam.chucker.api.ChuckerCollector> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    public ProvideLocalStorageFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.chuckerteam.chucker.api.ChuckerCollector get() {
        // The Context is requested on each call, and the module builds the collector again; no
        // collector is kept in this class.
        return provideLocalStorage(module, contextProvider.get());
    }

    public static com.chuckerteam.chucker.api.ChuckerCollector provideLocalStorage(NetworkModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideChuckerCollector(context));
    }

    /**
     * The arguments are stored without checks, so a null module or provider fails only when get
     * runs.
     */
    public static ProvideLocalStorageFactory create(NetworkModule module,
            Provider<Context> contextProvider) {
        return new ProvideLocalStorageFactory(module, contextProvider);
    }
}
