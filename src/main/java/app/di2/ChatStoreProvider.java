/*
 * Builds a SharedPreferencesStore by passing the SharedPreferences that preferencesProvider yields
 * to PreferencesModule.provideChatStore. The preferences must exist before the store, so get()
 * resolves preferencesProvider first on every call and keeps no result.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

public final class ChatStoreProvider implements Factory<SharedPreferencesStore> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ChatStoreProvider(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A caller that already holds a module and a preferences object can call this directly. A null
   * from provideChatStore ends in NullPointerException.
   */
  public static SharedPreferencesStore provideStore(PreferencesModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatStore(preferences));
  }

  public static ChatStoreProvider create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new ChatStoreProvider(module, preferencesProvider);
  }

  @Override
  public SharedPreferencesStore get() {
    return provideStore(module, preferencesProvider.get());
  }
}
