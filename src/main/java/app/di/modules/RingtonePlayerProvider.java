/*
 * Supplies a MediaPlayer through AppModule.provideRingtonePlayer, using a Context fetched from its
 * provider on every get(). The module method runs on each call, and checkNotNullFromProvides
 * throws a NullPointerException if it returns null.
 */
package app.di.modules;

import android.content.Context;
import android.media.MediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RingtonePlayerProvider implements Factory<MediaPlayer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public RingtonePlayerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlayer get() {
    return provideRingtonePlayer(module, contextProvider.get());
  }

  /** Proxies {@link AppModule#provideRingtonePlayer(Context)}. */
  public static MediaPlayer provideRingtonePlayer(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRingtonePlayer(context));
  }
}
