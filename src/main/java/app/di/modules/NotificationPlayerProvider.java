/*
 * Supplies a MediaPlayer through AppModule.provideNotificationPlayer, using a Context fetched from
 * its provider on every get(). The module method runs on each call, and a null result is turned
 * into a NullPointerException by checkNotNullFromProvides.
 */
package app.di.modules;

import android.content.Context;
import android.media.MediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationPlayerProvider implements Factory<MediaPlayer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NotificationPlayerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlayer get() {
    return provideNotificationPlayer(module, contextProvider.get());
  }

  /** Proxies {@link AppModule#provideNotificationPlayer(Context)}. */
  public static MediaPlayer provideNotificationPlayer(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPlayer(context));
  }
}
