package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import jq.e_2;
import jq.j_2;
import mq.a_2;

/**
 * Yields the config SharedPreferences via PreferencesModule.provideConfigPreferences, using the
 * Context that contextProvider returns.
 */
public final class ConfigPreferencesProvider implements e_2<SharedPreferences> {
  private final PreferencesModule module;

  private final a_2<Context> contextProvider;

  public ConfigPreferencesProvider(PreferencesModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Static, with the module passed in, so callers need no instance of this class.
   */
  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Context context) {
    return j_2.f(instance.provideConfigPreferences(context));
  }

  public static ConfigPreferencesProvider create(PreferencesModule module,
      a_2<Context> contextProvider) {
    return new ConfigPreferencesProvider(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched again on each call.
    return provideSharedPreferences(module, contextProvider.get());
  }
}
