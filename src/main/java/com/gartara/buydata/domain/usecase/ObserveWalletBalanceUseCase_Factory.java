package com.gartara.buydata.domain.usecase;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObserveWalletBalanceUseCase from the InteractorProvider held in
 * legacyBridgeManagerProvider.
 */
public final class ObserveWalletBalanceUseCase_Factory implements Factory<ObserveWalletBalanceUseCase> {
  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public ObserveWalletBalanceUseCase_Factory(
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public ObserveWalletBalanceUseCase get() {
    // Every call returns a new use case built from a fresh get() on the provider; no instance is
    // reused.
    return newInstance(legacyBridgeManagerProvider.get());
  }

  public static ObserveWalletBalanceUseCase_Factory create(
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new ObserveWalletBalanceUseCase_Factory(legacyBridgeManagerProvider);
  }

  public static ObserveWalletBalanceUseCase newInstance(
      InteractorProvider legacyBridgeManager) {
    return new ObserveWalletBalanceUseCase(legacyBridgeManager);
  }
}
