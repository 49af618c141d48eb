/*
 * Turns a Context into a SharedPreferences through PreferencesModule.provideConfigPreferences. The
 * get() method fetches a Context from contextProvider on each call and keeps no result, so
 * repeated calls repeat the module call.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigPreferencesProvider implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public ConfigPreferencesProvider(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A null from provideConfigPreferences is rejected with NullPointerException by
   * checkNotNullFromProvides rather than returned.
   */
  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigPreferences(context));
  }

  public static ConfigPreferencesProvider create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new ConfigPreferencesProvider(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }
}
