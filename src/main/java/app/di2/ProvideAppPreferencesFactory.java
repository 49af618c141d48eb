/*
 * Supplies a SharedPreferences by passing the Context from contextProvider to
 * PreferencesModule.provideVehicleTypePreferences. That module method, not the class name, decides
 * which preferences come back. get delegates to the static provideAppPreferences.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAppPreferencesFactory implements Factory<SharedPreferences> {
    private final PreferencesModule module;

    private final Provider<Context> contextProvider;

    public ProvideAppPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // Each call fetches the Context again and reruns the module method; this class keeps no
        // SharedPreferences of its own.
        return provideAppPreferences(module, contextProvider.get());
    }

    public static ProvideAppPreferencesFactory create(PreferencesModule module,
            Provider<Context> contextProvider) {
        return new ProvideAppPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideAppPreferences(PreferencesModule instance,
            Context context) {
        // A null result from the module is turned into NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideVehicleTypePreferences(context));
    }
}
