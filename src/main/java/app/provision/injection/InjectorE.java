package app.provision.injection;

import app.events.EventSink;
import gq.b_2;

public final class InjectorE implements b_2<ProvisionTarget> {
  /**
   * Passes eventSink straight to the setter, with no null check here.
   */
  public static void injectEventSink(ProvisionTarget instance, EventSink eventSink) {
    instance.setEventSink(eventSink);
  }
}
