/*
 * injectEventSink passes the given EventSink to the target's setEventSink; callers invoke this
 * static method directly.
 */
package app.provision.injection;

import app.events.EventSink;
import dagger.MembersInjector;

public final class InjectorE implements MembersInjector<ProvisionTarget> {
  public static void injectEventSink(ProvisionTarget instance, EventSink eventSink) {
    instance.setEventSink(eventSink);
  }

  @Override
  public void injectMembers(ProvisionTarget instance) {
  }
}
