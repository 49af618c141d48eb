/*
 * Dagger factory that builds EarningsViewModel around an ObserveWalletInterestUseCase taken from
 * its provider at each get call, so every get returns a new view model.
 */
package com.gartara.wallet_interest.presentation.earnings;

import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsViewModel_Factory implements Factory<EarningsViewModel> {
  /**
   * This provider is read only inside get, never at construction.
   */
  private final Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider;

  public EarningsViewModel_Factory(
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider) {
    this.observeWalletInterestUseCaseProvider = observeWalletInterestUseCaseProvider;
  }

  @Override
  public EarningsViewModel get() {
    return newInstance(observeWalletInterestUseCaseProvider.get());
  }

  public static EarningsViewModel_Factory create(
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider) {
    return new EarningsViewModel_Factory(observeWalletInterestUseCaseProvider);
  }

  /**
   * The construction path that get funnels through, also usable with a use case already in hand.
   */
  public static EarningsViewModel newInstance(ObserveWalletInterestUseCase observeWalletInterestUseCase) {
    return new EarningsViewModel(observeWalletInterestUseCase);
  }
}
