/*
 * Supplies a SharedPreferences by handing the Context from contextProvider to
 * PreferencesModule.provideWithdrawPreferences. The called module method, not the class name,
 * determines which preferences come back. get delegates to the static provideUserPreferences.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUserPreferencesFactory implements Factory<SharedPreferences> {
    private final PreferencesModule module;

    private final Provider<Context> contextProvider;

    public ProvideUserPreferencesFactory(PreferencesModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // Each call fetches the Context again and reruns the module method; this class keeps no
        // result.
        return provideUserPreferences(module, contextProvider.get());
    }

    public static ProvideUserPreferencesFactory create(PreferencesModule module,
            Provider<Context> contextProvider) {
        return new ProvideUserPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideUserPreferences(PreferencesModule instance,
            Context context) {
        // If the module returns null, NullPointerException is thrown here, so consumers always get
        // a SharedPreferences.
        return Preconditions.checkNotNullFromProvides(instance.provideWithdrawPreferences(context));
    }
}
