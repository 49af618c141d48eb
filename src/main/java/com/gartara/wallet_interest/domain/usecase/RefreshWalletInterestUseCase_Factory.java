/*
 * Creates a RefreshWalletInterestUseCase around the repository from its provider. Each get reads
 * the provider again and builds a new instance, so whether instances share one repository depends
 * on what the provider returns.
 */
package com.gartara.wallet_interest.domain.usecase;

import com.gartara.wallet_interest.domain.repository.WalletInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshWalletInterestUseCase_Factory implements Factory<RefreshWalletInterestUseCase> {
  private final Provider<? extends WalletInterestRepository> repositoryProvider;

  public RefreshWalletInterestUseCase_Factory(Provider<? extends WalletInterestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshWalletInterestUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a factory equal to one made with the constructor.
   */
  public static RefreshWalletInterestUseCase_Factory create(
      Provider<? extends WalletInterestRepository> repositoryProvider) {
    return new RefreshWalletInterestUseCase_Factory(repositoryProvider);
  }

  public static RefreshWalletInterestUseCase newInstance(WalletInterestRepository repository) {
    // Builds the use case directly for callers that already hold a repository.
    return new RefreshWalletInterestUseCase(repository);
  }
}
