/*
 * Dagger factory for GetWalletInterestUseCase. Each get call pulls a repository from the provider
 * and passes it to newInstance, so each get returns a new use case built around whatever the
 * provider yields.
 */
package com.gartara.wallet_interest.domain.usecase;

import com.gartara.wallet_interest.domain.repository.WalletInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWalletInterestUseCase_Factory implements Factory<GetWalletInterestUseCase> {
  private final Provider<? extends WalletInterestRepository> repositoryProvider;

  public GetWalletInterestUseCase_Factory(Provider<? extends WalletInterestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWalletInterestUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * A static entry that returns a factory equal to one made with the constructor.
   */
  public static GetWalletInterestUseCase_Factory create(
      Provider<? extends WalletInterestRepository> repositoryProvider) {
    return new GetWalletInterestUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly for callers that already hold a repository.
   */
  public static GetWalletInterestUseCase newInstance(WalletInterestRepository repository) {
    return new GetWalletInterestUseCase(repository);
  }
}
