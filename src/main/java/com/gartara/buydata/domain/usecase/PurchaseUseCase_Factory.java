/*
 * Dagger factory for PurchaseUseCase, which needs a BillingRepository and an InteractorProvider.
 * get() resolves both from their providers at call time and passes them to newInstance, which
 * constructs a new use case on every call.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseUseCase_Factory implements Factory<PurchaseUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  public PurchaseUseCase_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public PurchaseUseCase get() {
    // Arguments are evaluated left to right, so the billing repository is obtained before the
    // interactor provider, and a failure in the first stops the second.
    return newInstance(billingRepositoryProvider.get(), interactorProviderProvider.get());
  }

  /**
   * create only stores both providers; nothing is resolved until get() is called.
   */
  public static PurchaseUseCase_Factory create(Provider<BillingRepository> billingRepositoryProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    return new PurchaseUseCase_Factory(billingRepositoryProvider, interactorProviderProvider);
  }

  public static PurchaseUseCase newInstance(BillingRepository billingRepository,
      InteractorProvider interactorProvider) {
    return new PurchaseUseCase(billingRepository, interactorProvider);
  }
}
