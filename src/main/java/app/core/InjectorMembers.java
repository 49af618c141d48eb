/*
 * Sets an AppDelegate's dependencies through static methods, each passing its one argument
 * straight to a matching setter on the instance. Because injectMembers does nothing, a caller must
 * invoke every static method it needs; any it skips means that setter is never called from here.
 */
package app.core;

import app.injection2.LogSink;
import app.provision.core.AppDispatchers;
import app.provision.core.CoreComponent;
import dagger.Lazy;
import dagger.MembersInjector;
import java.util.Map;
import wallet5.InteractorProvider;

public final class InjectorMembers implements MembersInjector<AppDelegate> {
  // Members are set through the static methods below.
  @Override
  public void injectMembers(AppDelegate instance) {
  }

  /**
   * Injectors, core component and dispatchers arrive as Lazy, so building them is deferred until
   * the delegate asks; the logger and interactor provider arrive already built.
   */
  public static void injectAndroidInjectors(AppDelegate instance,
      Lazy<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors);
  }

  public static void injectCoreComponent(AppDelegate instance,
      Lazy<CoreComponent> coreComponent) {
    instance.setCoreComponent(coreComponent);
  }

  public static void setLogger(AppDelegate instance, LogSink logger) {
    instance.setLogger(logger);
  }

  public static void injectInteractorProvider(AppDelegate instance,
      InteractorProvider interactorProvider) {
    instance.setInteractorProvider(interactorProvider);
  }

  public static void injectDispatchers(AppDelegate instance, Lazy<AppDispatchers> dispatchers) {
    instance.setDispatchers(dispatchers);
  }
}
