/*
 * A static helper writes the given InteractorProvider straight into PaymentConfirmationFragment's
 * legacyBridgeManager field, and a private constructor blocks instances.
 */
package com.gartara.buydata.presentation.confirmation;

import wallet5.InteractorProvider;

public final class PaymentConfirmationFragment_MembersInjector {
  private PaymentConfirmationFragment_MembersInjector() {
  }

  public static void injectLegacyBridgeManager(PaymentConfirmationFragment instance,
      InteractorProvider legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
