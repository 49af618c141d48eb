/*
 * Supplies a ChuckerCollector by passing the Context from contextProvider to the static
 * CollectorModule.Provider.provideCollector. Unlike the module-backed factories here, it holds no
 * module instance, so contextProvider is its only state.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.chuckerteam.chucker.api.ChuckerCollector;

public final class ContextServiceProvider implements Factory<ChuckerCollector> {
  private final Provider<Context> contextProvider;

  public ContextServiceProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceProvider create(Provider<Context> contextProvider) {
    return new ContextServiceProvider(contextProvider);
  }

  /**
   * If provideCollector returns null, checkNotNullFromProvides turns it into a
   * NullPointerException.
   */
  public static ChuckerCollector provideService(Context context) {
    return Preconditions.checkNotNullFromProvides(CollectorModule.Provider.provideCollector(context));
  }

  @Override
  public ChuckerCollector get() {
    return provideService(contextProvider.get());
  }
}
