/*
 * Dagger factory for ObserveWalletBalanceUseCase. get() resolves the InteractorProvider from its
 * provider at call time and passes it to newInstance, so every call constructs a new use case.
 */
package com.gartara.buydata.domain.usecase;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObserveWalletBalanceUseCase from the InteractorProvider held in
 * interactorProviderProvider.
 */
public final class ObserveWalletBalanceUseCase_Factory implements Factory<ObserveWalletBalanceUseCase> {
  private final Provider<InteractorProvider> interactorProviderProvider;

  public ObserveWalletBalanceUseCase_Factory(
      Provider<InteractorProvider> interactorProviderProvider) {
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public ObserveWalletBalanceUseCase get() {
    return newInstance(interactorProviderProvider.get());
  }

  /**
   * create only stores the provider. newInstance takes an already resolved InteractorProvider and
   * skips providers entirely.
   */
  public static ObserveWalletBalanceUseCase_Factory create(
      Provider<InteractorProvider> interactorProviderProvider) {
    return new ObserveWalletBalanceUseCase_Factory(interactorProviderProvider);
  }

  public static ObserveWalletBalanceUseCase newInstance(
      InteractorProvider interactorProvider) {
    return new ObserveWalletBalanceUseCase(interactorProvider);
  }
}
