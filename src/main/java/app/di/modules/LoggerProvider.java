/*
 * Supplies a RemoteConfigFetcher from AppModule.provideLogger, which takes no arguments, so this
 * factory needs only the module. A null return raises NullPointerException.
 */
package app.di.modules;

import app.remoteconfig.RemoteConfigFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerProvider implements Factory<RemoteConfigFetcher> {
  private final AppModule module;

  public LoggerProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigFetcher get() {
    return provideLogger(module);
  }

  public static LoggerProvider create(AppModule module) {
    return new LoggerProvider(module);
  }

  /** Proxies {@link AppModule#provideLogger()}. */
  public static RemoteConfigFetcher provideLogger(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
