/*
 * Wraps a SharedPreferences in a SharedPreferencesStore through
 * PreferencesModule.provideWalletStore. get pulls the SharedPreferences from preferencesProvider
 * and delegates to the static providePreferenceStore. Three factories in this package yield
 * SharedPreferences, so the provider passed to create, not this class, decides which preferences
 * the store sits on.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

public final class ProvideWalletStoreFactory implements Factory<SharedPreferencesStore> {
    private final PreferencesModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    public ProvideWalletStoreFactory(PreferencesModule module,
            Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SharedPreferencesStore get() {
        // The SharedPreferences is requested from the provider and the store built again on every
        // call.
        return providePreferenceStore(module, preferencesProvider.get());
    }

    public static ProvideWalletStoreFactory create(PreferencesModule module,
            Provider<SharedPreferences> preferencesProvider) {
        return new ProvideWalletStoreFactory(module, preferencesProvider);
    }

    public static SharedPreferencesStore providePreferenceStore(PreferencesModule instance,
            SharedPreferences preferences) {
        // A null store from the module is turned into NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideWalletStore(preferences));
    }
}
