package session;

import app.injection2.LogSink;
import app.model.RenveTiaConfig;
import bills.payments.bridge.BillPaymentsNavigatorImpl;
import bills.payments.bridge.CashbackUpdaterImpl;
import dagger.android.AndroidInjector;
import dagger.Lazy;
import java.util.Map;

/**
 * Members injector of AppInjector: each static method sets one of its fields.
 */
public final class PrireMexFeatureInjector {
  private PrireMexFeatureInjector() {
  }

  /**
   * The host reads the map through a Provider; each get() goes to the lazy, which builds the map
   * once.
   */
  public static void injectAndroidInjectorFactories(AppInjector instance,
      Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors::get);
  }

  public static void injectEnvironment(AppInjector instance, LogSink environment) {
    instance.setLogger(environment);
  }

  public static void injectNavigator(AppInjector instance, Lazy<BillPaymentsNavigatorImpl> navigator) {
    instance.navigatorProvider = navigator;
  }

  public static void injectCashbackUpdater(AppInjector instance, Lazy<CashbackUpdaterImpl> cashbackUpdater) {
    instance.cashbackUpdaterProvider = cashbackUpdater;
  }

  public static void injectFeatureFlags(AppInjector instance, Lazy<Map<String, Boolean>> featureFlags) {
    instance.featureFlagsProvider = featureFlags;
  }

  public static void injectConfig(AppInjector instance, Lazy<RenveTiaConfig> config) {
    instance.configProvider = config;
  }
}
