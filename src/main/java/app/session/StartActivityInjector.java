package app.session;

import app.gps.GpsProviderReceiver;

import com.gartara.presentation.ui.start.StartActivity;

import gq.b_2;

public final class StartActivityInjector implements b_2<StartActivity> {
  /**
   * Writes the field directly, so StartActivity.navigator must stay public and non-final.
   */
  public static void injectNavigator(StartActivity instance, GpsProviderReceiver navigator) {
    instance.navigator = navigator;
  }
}
