/*
 * Supplies a SharedPreferences by passing the Context from contextProvider to
 * PreferencesModule.provideWalletPreferences. That module method, not the class name, decides
 * which preferences are returned. Three factories in this package yield SharedPreferences, so the
 * wiring of each consumer picks among them.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSessionPreferencesFactory implements Factory<SharedPreferences> {
    private final PreferencesModule module;

    private final Provider<Context> contextProvider;

    public ProvideSessionPreferencesFactory(PreferencesModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Context is requested and the module called on every get, and no SharedPreferences is
        // cached here.
        return provideSessionPreferences(module, contextProvider.get());
    }

    public static ProvideSessionPreferencesFactory create(PreferencesModule module,
            Provider<Context> contextProvider) {
        return new ProvideSessionPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSessionPreferences(PreferencesModule instance,
            Context context) {
        // A null from the module becomes NullPointerException rather than a null preferences
        // object.
        return Preconditions.checkNotNullFromProvides(instance.provideWalletPreferences(context));
    }
}
