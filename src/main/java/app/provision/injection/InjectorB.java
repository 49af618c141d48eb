package app.provision.injection;

import app.injection2.LogSink;
import gq.b_2;

public final class InjectorB implements b_2<ProvisionComponent> {
  /**
   * Passes logSink straight to the setter, with no null check here.
   */
  public static void injectLogSink(ProvisionComponent instance, LogSink logSink) {
    instance.setLogSink(logSink);
  }
}
