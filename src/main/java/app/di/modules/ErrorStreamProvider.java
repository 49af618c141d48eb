/*
 * Supplies an Observable<Throwable> built by AppModule.provideErrorStream from the application
 * object. The module method runs on each get(), so consumers see the same stream only if AppModule
 * or outside scoping returns a shared one. A null result is rejected with a NullPointerException
 * by checkNotNullFromProvides.
 */
package app.di.modules;

import com.gartara.app.application.GartaRaApplication;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorStreamProvider implements Factory<Observable<Throwable>> {
  private final AppModule module;

  private final Provider<GartaRaApplication> applicationProvider;

  public ErrorStreamProvider(AppModule module, Provider<GartaRaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Observable<Throwable> get() {
    return provideErrorStream(module, applicationProvider.get());
  }

  public static ErrorStreamProvider create(AppModule module,
      Provider<GartaRaApplication> applicationProvider) {
    return new ErrorStreamProvider(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideErrorStream(GartaRaApplication)}. */
  public static Observable<Throwable> provideErrorStream(AppModule instance,
      GartaRaApplication application) {
    // The null check sits here so a missing stream fails at injection time rather than at
    // subscription.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorStream(application));
  }
}
