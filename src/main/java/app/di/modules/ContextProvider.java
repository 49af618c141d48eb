/*
 * Turns an Application into the Context binding by delegating to AppModule.provideContext on every
 * get(). The alert, notification and ringtone MediaPlayer factories in this package take a
 * Provider<Context>, the type produced here.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextProvider(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ContextProvider create(AppModule module, Provider<Application> applicationProvider) {
    return new ContextProvider(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideContext(Application)}. */
  public static Context provideContext(AppModule instance, Application application) {
    // A null Context from the module raises NullPointerException here instead of being handed to
    // the MediaPlayer factories.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
