package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetBillDetailsUseCase from the BillingRepository reached through repositoryProvider.
 */
public final class GetBillDetailsUseCase_Factory implements Factory<GetBillDetailsUseCase> {
  private final Provider<BillingRepository> repositoryProvider;

  public GetBillDetailsUseCase_Factory(Provider<BillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBillDetailsUseCase get() {
    // Each call fetches the repository again and constructs a new use case; nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  public static GetBillDetailsUseCase_Factory create(Provider<BillingRepository> repositoryProvider) {
    return new GetBillDetailsUseCase_Factory(repositoryProvider);
  }

  public static GetBillDetailsUseCase newInstance(BillingRepository repository) {
    return new GetBillDetailsUseCase(repository);
  }
}
