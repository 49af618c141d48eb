/*
 * A static helper assigns the given InteractorProvider to the fragment's legacyBridgeManager
 * field, and the private constructor keeps the class itself from being instantiated.
 */
package com.gartara.buydata.presentation.confirmation;

import wallet5.InteractorProvider;

public final class InsufficientWalletBalanceDialogFragment_MembersInjector {
  private InsufficientWalletBalanceDialogFragment_MembersInjector() {
  }

  public static void injectLegacyBridgeManager(InsufficientWalletBalanceDialogFragment instance,
      InteractorProvider legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
