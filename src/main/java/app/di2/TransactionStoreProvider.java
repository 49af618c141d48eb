/*
 * Wraps the SharedPreferences from preferencesProvider in a SharedPreferencesStore via
 * PreferencesModule.provideTransactionStore. The get() method resolves the preferences first, then
 * builds the store, and keeps neither, so each call repeats both steps.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

public final class TransactionStoreProvider implements Factory<SharedPreferencesStore> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public TransactionStoreProvider(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static TransactionStoreProvider create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new TransactionStoreProvider(module, preferencesProvider);
  }

  /**
   * Usable directly by a caller that already has a module and a preferences object. If
   * provideTransactionStore returns null, NullPointerException is thrown.
   */
  public static SharedPreferencesStore provideStore(PreferencesModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionStore(preferences));
  }

  @Override
  public SharedPreferencesStore get() {
    return provideStore(module, preferencesProvider.get());
  }
}
