/*
 * injectLogSink passes the given LogSink to the component's setLogSink; callers invoke this static
 * method directly.
 */
package app.provision.injection;

import app.injection2.LogSink;
import dagger.MembersInjector;

public final class InjectorB implements MembersInjector<ProvisionComponent> {
  public static void injectLogSink(ProvisionComponent instance, LogSink logSink) {
    instance.setLogSink(logSink);
  }

  @Override
  public void injectMembers(ProvisionComponent instance) {
  }
}
