/*
 * Produces a SharedPreferences by giving the Context from contextProvider to
 * PreferencesModule.provideTransactionPreferences. The factory holds only those two references, so
 * each get() call runs the lookup and the module call again.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionPreferencesProvider implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public TransactionPreferencesProvider(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TransactionPreferencesProvider create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new TransactionPreferencesProvider(module, contextProvider);
  }

  /**
   * Can be called without a factory instance. A null from provideTransactionPreferences is turned
   * into NullPointerException by checkNotNullFromProvides instead of being returned.
   */
  public static SharedPreferences provideSharedPreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }
}
