/*
 * Supplies an Observable<Boolean> built by AppModule.provideConnectivity from the application
 * object. Each get() calls the module again, so without caching elsewhere, separate consumers may
 * receive separate Observable instances. A null result is rejected by checkNotNullFromProvides.
 */
package app.di.modules;

import com.gartara.app.application.GartaRaApplication;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityProvider implements Factory<Observable<Boolean>> {
  private final AppModule module;

  private final Provider<GartaRaApplication> applicationProvider;

  public ConnectivityProvider(AppModule module, Provider<GartaRaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Observable<Boolean> get() {
    return provideConnectivity(module, applicationProvider.get());
  }

  public static ConnectivityProvider create(AppModule module,
      Provider<GartaRaApplication> applicationProvider) {
    return new ConnectivityProvider(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideConnectivity(GartaRaApplication)}. */
  public static Observable<Boolean> provideConnectivity(AppModule instance,
      GartaRaApplication application) {
    // Throws NullPointerException if the module returns null, so subscribers never have to guard
    // against a missing stream.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivity(application));
  }
}
