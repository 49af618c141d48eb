/*
 * Supplies a GpsProviderReceiver from AppModule.provideSettings, which takes no arguments, so only
 * the module is held. A null return raises NullPointerException through checkNotNullFromProvides.
 */
package app.di.modules;

import app.gps.GpsProviderReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProvider implements Factory<GpsProviderReceiver> {
  private final AppModule module;

  public SettingsProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public GpsProviderReceiver get() {
    return provideSettings(module);
  }

  public static SettingsProvider create(AppModule module) {
    return new SettingsProvider(module);
  }

  /** Proxies {@link AppModule#provideSettings()}. */
  public static GpsProviderReceiver provideSettings(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings());
  }
}
