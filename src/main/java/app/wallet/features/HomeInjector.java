/*
 * Sets the dependencies of a WalletFeaturesFragment through six static methods. Each method writes
 * one argument straight into a matching fragment field.
 */
package app.wallet.features;

import com.gartara.buydata_api.BuyDataManager;
import com.gartara.wallet_interest_api.WalletInterestManager;

import app.interactor.FeatureComponent;
import dagger.MembersInjector;
import notification.NotificationComponent;
import purchase.PurchaseModule;
import wallet.WalletComponent;

public final class HomeInjector implements MembersInjector<WalletFeaturesFragment> {
  /**
   * Each inject method assigns without checking for null, and a later call for the same field
   * overwrites the earlier value. Callers must therefore invoke these before the fragment reads
   * the fields.
   */
  public static void injectAnalyticsTracker(WalletFeaturesFragment instance, FeatureComponent tracker) {
    instance.analyticsTracker = tracker;
  }

  public static void injectTracker(WalletFeaturesFragment instance, PurchaseModule interactor) {
    instance.tracker = interactor;
  }

  public static void injectBuyDataManager(WalletFeaturesFragment instance,
      BuyDataManager buyDataManager) {
    instance.buyDataManager = buyDataManager;
  }

  public static void injectUiInteractor(WalletFeaturesFragment instance, NotificationComponent uiInteractor) {
    instance.uiInteractor = uiInteractor;
  }

  public static void injectWalletNotifier(WalletFeaturesFragment instance, WalletComponent walletNotifier) {
    instance.walletNotifier = walletNotifier;
  }

  public static void injectWalletInterestManager(WalletFeaturesFragment instance,
      WalletInterestManager walletInterestManager) {
    instance.walletInterestManager = walletInterestManager;
  }

  @Override
  public void injectMembers(WalletFeaturesFragment instance) {
  }
}
