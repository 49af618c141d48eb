/*
 * Assigns four HomeFragment fields from static methods, each writing one argument into one field.
 * injectMembers does nothing, so a caller that skips a method leaves that field untouched by this
 * class.
 */
package driver.home;

import android.content.Context;
import app.remoteconfig.RemoteConfigFetcher;
import com.gartara.presentation.ui.main.contents.home.HomeFragment;
import dagger.MembersInjector;
import notification.NotificationComponent;
import wallet.WalletComponent;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
  // Members are set through the static methods below.
  @Override
  public void injectMembers(HomeFragment instance) {
  }

  /**
   * The field written decides the effect, not the method name: injectTheme fills remoteConfig, and
   * injectPresenter fills walletComponent.
   */
  public static void injectNavigator(HomeFragment instance,
      NotificationComponent navigator) {
    instance.notificationComponent = navigator;
  }

  public static void injectTheme(HomeFragment instance, RemoteConfigFetcher theme) {
    instance.remoteConfig = theme;
  }

  public static void injectContext(HomeFragment instance, Context context) {
    instance.appContext = context;
  }

  public static void injectPresenter(HomeFragment instance, WalletComponent presenter) {
    instance.walletComponent = presenter;
  }
}
