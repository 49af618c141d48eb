/*
 * Supplies a MediaPlayer by delegating to AppModule.provideAlertPlayer with a Context pulled from
 * its provider on each get(). If the module returns null, checkNotNullFromProvides throws a
 * NullPointerException instead of passing the null on.
 */
package app.di.modules;

import android.content.Context;
import android.media.MediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertPlayerProvider implements Factory<MediaPlayer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AlertPlayerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlayer get() {
    return provideAlertPlayer(module, contextProvider.get());
  }

  /** Proxies {@link AppModule#provideAlertPlayer(Context)}. */
  public static MediaPlayer provideAlertPlayer(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertPlayer(context));
  }
}
