/*
 * Produces a SharedPreferences from PreferencesModule.provideLoginPreferences, using the Context
 * that contextProvider returns. The factory stores only its two inputs, so every get() call goes
 * through contextProvider and the module again.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginPreferencesProvider implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public LoginPreferencesProvider(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LoginPreferencesProvider create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new LoginPreferencesProvider(module, contextProvider);
  }

  /**
   * This static method can be used without building the factory. A null result is not returned;
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }
}
