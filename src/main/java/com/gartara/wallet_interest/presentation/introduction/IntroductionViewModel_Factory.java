/*
 * Builds IntroductionViewModel: each get draws an ObserveWalletInterestUseCase from the provider
 * and constructs a new view model with it.
 */
package com.gartara.wallet_interest.presentation.introduction;

import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionViewModel_Factory implements Factory<IntroductionViewModel> {
  /**
   * This provider is not called until get runs.
   */
  private final Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider;

  public IntroductionViewModel_Factory(
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider) {
    this.observeWalletInterestUseCaseProvider = observeWalletInterestUseCaseProvider;
  }

  @Override
  public IntroductionViewModel get() {
    return newInstance(observeWalletInterestUseCaseProvider.get());
  }

  public static IntroductionViewModel_Factory create(
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider) {
    return new IntroductionViewModel_Factory(observeWalletInterestUseCaseProvider);
  }

  /**
   * The direct construction path used by get, which passes the use case straight to the
   * constructor.
   */
  public static IntroductionViewModel newInstance(ObserveWalletInterestUseCase observeWalletInterestUseCase) {
    return new IntroductionViewModel(observeWalletInterestUseCase);
  }
}
