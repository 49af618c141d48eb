/*
 * Writes WithdrawAmountFragment's legacyBridgeManager field directly through the static method.
 * injectMembers does nothing, so the field changes only through that static call.
 */
package app.withdraw;

import wallet5.InteractorProvider;

import dagger.MembersInjector;

public final class SettingsInjector implements MembersInjector<WithdrawAmountFragment> {

  public static void injectLegacyBridgeManager(WithdrawAmountFragment instance, InteractorProvider legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }

  @Override
  public void injectMembers(WithdrawAmountFragment instance) {
  }
}
