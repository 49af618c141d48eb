/*
 * Supplies a SharedPreferences from PreferencesModule.provideUserPreferences, using the Context
 * that contextProvider yields. The factory caches nothing, so every get() call asks
 * contextProvider and the module again.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPreferencesProvider implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public UserPreferencesProvider(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserPreferencesProvider create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new UserPreferencesProvider(module, contextProvider);
  }

  /**
   * This static method can be used without an instance of the factory. A null from
   * provideUserPreferences raises NullPointerException through checkNotNullFromProvides.
   */
  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }
}
