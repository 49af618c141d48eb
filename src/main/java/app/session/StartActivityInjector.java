/*
 * Sets StartActivity's navigator field to a given GpsProviderReceiver through the static
 * injectNavigator; injectMembers has an empty body and sets nothing.
 */
package app.session;

import app.gps.GpsProviderReceiver;

import com.gartara.presentation.ui.start.StartActivity;

import dagger.MembersInjector;

public final class StartActivityInjector implements MembersInjector<StartActivity> {
  public static void injectNavigator(StartActivity instance, GpsProviderReceiver navigator) {
    instance.navigator = navigator;
  }

  @Override
  public void injectMembers(StartActivity instance) {
  }
}
