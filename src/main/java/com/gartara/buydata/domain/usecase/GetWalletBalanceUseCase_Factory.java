/*
 * Dagger factory for GetWalletBalanceUseCase. get() obtains an InteractorProvider through
 * legacyBridgeManagerProvider at call time and passes it to newInstance, which constructs a new
 * use case on every call.
 */
package com.gartara.buydata.domain.usecase;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWalletBalanceUseCase_Factory implements Factory<GetWalletBalanceUseCase> {
  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public GetWalletBalanceUseCase_Factory(
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public GetWalletBalanceUseCase get() {
    return newInstance(legacyBridgeManagerProvider.get());
  }

  /**
   * create only stores the provider; nothing is resolved until get() is called.
   */
  public static GetWalletBalanceUseCase_Factory create(
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new GetWalletBalanceUseCase_Factory(legacyBridgeManagerProvider);
  }

  public static GetWalletBalanceUseCase newInstance(InteractorProvider legacyBridgeManager) {
    return new GetWalletBalanceUseCase(legacyBridgeManager);
  }
}
