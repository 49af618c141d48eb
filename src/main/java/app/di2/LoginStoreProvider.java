/*
 * Yields a SharedPreferencesStore from PreferencesModule.provideLoginStore. The SharedPreferences
 * it wraps comes from preferencesProvider on each get() call, so the store always sits on top of
 * whatever that provider currently yields, and nothing is kept between calls.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPreferencesStore;

public final class LoginStoreProvider implements Factory<SharedPreferencesStore> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public LoginStoreProvider(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static LoginStoreProvider create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new LoginStoreProvider(module, preferencesProvider);
  }

  /**
   * This is the direct route for a caller that already has a module and preferences. A null store
   * from provideLoginStore raises NullPointerException here.
   */
  public static SharedPreferencesStore provideStore(PreferencesModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginStore(preferences));
  }

  @Override
  public SharedPreferencesStore get() {
    return provideStore(module, preferencesProvider.get());
  }
}
