/*
 * Wraps a SharedPreferences in a SharedPreferencesStore through
 * PreferencesModule.provideWithdrawStore. get resolves preferencesProvider and passes the result
 * to the static providePreferenceStore. Three factories in this package yield SharedPreferences,
 * so the provider given to create, not this class, chooses which preferences back the store.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

public final class ProvideWithdrawStoreFactory implements Factory<SharedPreferencesStore> {
    private final PreferencesModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    public ProvideWithdrawStoreFactory(PreferencesModule module,
            Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SharedPreferencesStore get() {
        // Each get fetches the SharedPreferences again and builds through the module again,
        // keeping nothing between calls.
        return providePreferenceStore(module, preferencesProvider.get());
    }

    public static ProvideWithdrawStoreFactory create(PreferencesModule module,
            Provider<SharedPreferences> preferencesProvider) {
        return new ProvideWithdrawStoreFactory(module, preferencesProvider);
    }

    public static SharedPreferencesStore providePreferenceStore(PreferencesModule instance,
            SharedPreferences preferences) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideWithdrawStore(preferences));
    }
}
