/*
 * Builds ObserveWalletInterestUseCase from two providers, a repository and an InteractorProvider,
 * which get reads in that order. newInstance passes them in the same order to the use case's
 * constructor. Every get constructs a new use case.
 */
package com.gartara.wallet_interest.domain.usecase;

import com.gartara.wallet_interest.domain.repository.WalletInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class ObserveWalletInterestUseCase_Factory implements Factory<ObserveWalletInterestUseCase> {
  private final Provider<? extends WalletInterestRepository> repositoryProvider;

  /**
   * Unlike the repository provider, this one has no wildcard, so it must be a Provider of exactly
   * InteractorProvider.
   */
  private final Provider<InteractorProvider> interactorProviderProvider;

  public ObserveWalletInterestUseCase_Factory(
      Provider<? extends WalletInterestRepository> repositoryProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public ObserveWalletInterestUseCase get() {
    return newInstance(repositoryProvider.get(), interactorProviderProvider.get());
  }

  public static ObserveWalletInterestUseCase_Factory create(
      Provider<? extends WalletInterestRepository> repositoryProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    return new ObserveWalletInterestUseCase_Factory(repositoryProvider, interactorProviderProvider);
  }

  /**
   * The argument order here must match the use case's constructor.
   */
  public static ObserveWalletInterestUseCase newInstance(WalletInterestRepository repository,
      InteractorProvider interactorProvider) {
    return new ObserveWalletInterestUseCase(repository, interactorProvider);
  }
}
