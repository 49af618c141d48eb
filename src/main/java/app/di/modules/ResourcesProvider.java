/*
 * Supplies Resources by passing the Application from its provider to AppModule.provideResources on
 * every get(). The repository factories in app.di.injection take a Provider<Resources> and wrap it
 * in DoubleCheck.lazy. A null result is rejected by checkNotNullFromProvides.
 */
package app.di.modules;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesProvider implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ResourcesProvider(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, applicationProvider.get());
  }

  public static ResourcesProvider create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ResourcesProvider(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideResources(Application)}. */
  public static Resources provideResources(AppModule instance, Application application) {
    // Throws NullPointerException on a null from the module, so the lazy wrappers in the
    // repositories never cache a null.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(application));
  }
}
