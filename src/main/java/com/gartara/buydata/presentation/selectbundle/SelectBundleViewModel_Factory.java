/*
 * Creates SelectBundleViewModel instances for Dagger from a GetProvidersUseCase provider and an
 * ObserveWalletBalanceUseCase provider. get() takes one value from each provider per call and
 * forwards them to newInstance, whose parameter order matches the view model constructor.
 */
package com.gartara.buydata.presentation.selectbundle;

import com.gartara.buydata.domain.usecase.GetProvidersUseCase;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBundleViewModel_Factory implements dagger.internal.Factory<SelectBundleViewModel> {
  private final Provider<GetProvidersUseCase> getProvidersUseCaseProvider;

  /**
   * Holds the ObserveWalletBalanceUseCase provider; its value becomes the view model's second
   * constructor argument.
   */
  private final Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider;

  public SelectBundleViewModel_Factory(
      Provider<GetProvidersUseCase> getProvidersUseCaseProvider,
      Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider) {
    this.getProvidersUseCaseProvider = getProvidersUseCaseProvider;
    this.getWalletBalanceUseCaseProvider = getWalletBalanceUseCaseProvider;
  }

  @Override
  public SelectBundleViewModel get() {
    // Both providers are called on each get(), so a new view model reuses a use case only if the
    // provider itself returns a shared one.
    return newInstance(getProvidersUseCaseProvider.get(), getWalletBalanceUseCaseProvider.get());
  }

  public static SelectBundleViewModel_Factory create(
      Provider<GetProvidersUseCase> getProvidersUseCaseProvider,
      Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider) {
    return new SelectBundleViewModel_Factory(getProvidersUseCaseProvider, getWalletBalanceUseCaseProvider);
  }

  public static SelectBundleViewModel newInstance(GetProvidersUseCase getProvidersUseCase,
      ObserveWalletBalanceUseCase getWalletBalanceUseCase) {
    return new SelectBundleViewModel(getProvidersUseCase, getWalletBalanceUseCase);
  }
}
