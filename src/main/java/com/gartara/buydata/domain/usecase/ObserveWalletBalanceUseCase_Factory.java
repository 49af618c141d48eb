package com.gartara.buydata.domain.usecase;

import wallet5.InteractorProvider;

import jq.e_2;

import mq.a_2;

/**
 * Builds ObserveWalletBalanceUseCase from the InteractorProvider held in
 * legacyBridgeManagerProvider.
 */
public final class ObserveWalletBalanceUseCase_Factory implements e_2<ObserveWalletBalanceUseCase> {
  private final a_2<InteractorProvider> legacyBridgeManagerProvider;

  public ObserveWalletBalanceUseCase_Factory(
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public ObserveWalletBalanceUseCase get() {
    // Every call returns a new use case built from a fresh get() on the provider; no instance is
    // reused.
    return newInstance(legacyBridgeManagerProvider.get());
  }

  public static ObserveWalletBalanceUseCase_Factory create(
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    return new ObserveWalletBalanceUseCase_Factory(legacyBridgeManagerProvider);
  }

  public static ObserveWalletBalanceUseCase newInstance(
      InteractorProvider legacyBridgeManager) {
    return new ObserveWalletBalanceUseCase(legacyBridgeManager);
  }
}
