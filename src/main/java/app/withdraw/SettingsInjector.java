package app.withdraw;

import wallet5.InteractorProvider;

import gq.b_2;

public final class SettingsInjector implements b_2<WithdrawAmountFragment> {

  /**
   * Plain field assignment with no checks, so the value is stored as given, null included.
   */
  public static void injectLegacyBridgeManager(WithdrawAmountFragment instance, InteractorProvider legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
