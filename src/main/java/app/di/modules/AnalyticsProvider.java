/*
 * Supplies the AnalyticsTracker by calling AppModule.provideAnalytics with the application object.
 * The application provider is resolved again on each get(), and the module method runs again too.
 * Whether callers share one tracker therefore depends on AppModule and on the scoping around this
 * factory.
 */
package app.di.modules;

import com.gartara.app.application.GartaRaApplication;

import app.webview.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsProvider implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<GartaRaApplication> applicationProvider;

  public AnalyticsProvider(AppModule module, Provider<GartaRaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(module, applicationProvider.get());
  }

  public static AnalyticsProvider create(AppModule module,
      Provider<GartaRaApplication> applicationProvider) {
    return new AnalyticsProvider(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideAnalytics(GartaRaApplication)}. */
  public static AnalyticsTracker provideAnalytics(AppModule instance,
      GartaRaApplication application) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, so
    // anything injected with AnalyticsTracker receives a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(application));
  }
}
