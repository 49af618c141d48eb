/*
 * Dagger factory for GetBillDetailsUseCase. get() asks billingRepositoryProvider for a repository
 * at call time and passes it to newInstance, which constructs a new use case on every call.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetBillDetailsUseCase from the BillingRepository reached through billingRepositoryProvider.
 */
public final class GetBillDetailsUseCase_Factory implements Factory<GetBillDetailsUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public GetBillDetailsUseCase_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public GetBillDetailsUseCase get() {
    return newInstance(billingRepositoryProvider.get());
  }

  /**
   * create only wraps the provider; no repository is obtained until get() is called.
   */
  public static GetBillDetailsUseCase_Factory create(Provider<BillingRepository> billingRepositoryProvider) {
    return new GetBillDetailsUseCase_Factory(billingRepositoryProvider);
  }

  public static GetBillDetailsUseCase newInstance(BillingRepository billingRepository) {
    return new GetBillDetailsUseCase(billingRepository);
  }
}
