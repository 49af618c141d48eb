/*
 * Supplies a SharedPreferences by handing the Context from contextProvider to
 * PreferencesModule.provideChatPreferences. Nothing is cached here, so each get() call asks
 * contextProvider and the module again.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPreferencesProvider implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public ChatPreferencesProvider(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A static entry point that works without a factory instance. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException instead of passing the null on.
   */
  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatPreferences(context));
  }

  public static ChatPreferencesProvider create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new ChatPreferencesProvider(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }
}
