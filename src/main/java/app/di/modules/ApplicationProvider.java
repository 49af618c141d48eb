/*
 * Exposes the application object under the plain Application type by passing it through
 * AppModule.provideApplication on every get(). ContextProvider and ResourcesProvider in this
 * package take a Provider<Application>, which is the type produced here.
 */
package app.di.modules;

import android.app.Application;

import com.gartara.app.application.GartaRaApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationProvider implements Factory<Application> {
  private final AppModule module;

  private final Provider<GartaRaApplication> applicationProvider;

  public ApplicationProvider(AppModule module, Provider<GartaRaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, applicationProvider.get());
  }

  public static ApplicationProvider create(AppModule module,
      Provider<GartaRaApplication> applicationProvider) {
    return new ApplicationProvider(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideApplication(GartaRaApplication)}. */
  public static Application provideApplication(AppModule instance, GartaRaApplication application) {
    // A null from provideApplication fails at this point with a NullPointerException rather than
    // later, wherever the Application would first be used.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(application));
  }
}
