/*
 * Builds a SharedPreferencesStore with PreferencesModule.provideUserStore on top of the
 * SharedPreferences that preferencesProvider returns. The preferences are resolved first on each
 * get() call, and neither object is kept, so repeated calls repeat both steps.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

public final class UserStoreProvider implements Factory<SharedPreferencesStore> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserStoreProvider(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static UserStoreProvider create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserStoreProvider(module, preferencesProvider);
  }

  /**
   * Direct route for a caller already holding a module and preferences. A null store from
   * provideUserStore ends in NullPointerException rather than a returned null.
   */
  public static SharedPreferencesStore provideStore(PreferencesModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserStore(preferences));
  }

  @Override
  public SharedPreferencesStore get() {
    return provideStore(module, preferencesProvider.get());
  }
}
