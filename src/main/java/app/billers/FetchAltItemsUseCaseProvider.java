/*
 * A Dagger factory for FetchAltItemsUseCase. get builds a new use case from whatever repository
 * the stored provider returns at that moment, create wraps a provider, and newInstance builds one
 * straight from a repository.
 */
package app.billers;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchAltItemsUseCaseProvider implements Factory<FetchAltItemsUseCase> {
  private final Provider<BillingRepository2> billingRepository2Provider;

  public FetchAltItemsUseCaseProvider(Provider<BillingRepository2> billingRepository2Provider) {
    this.billingRepository2Provider = billingRepository2Provider;
  }

  @Override
  public FetchAltItemsUseCase get() {
    // The provider is asked again on every call, so each get returns a fresh use case.
    return newInstance(billingRepository2Provider.get());
  }

  public static FetchAltItemsUseCaseProvider create(Provider<BillingRepository2> billingRepository2Provider) {
    return new FetchAltItemsUseCaseProvider(billingRepository2Provider);
  }

  public static FetchAltItemsUseCase newInstance(BillingRepository2 billingRepository2) {
    return new FetchAltItemsUseCase(billingRepository2);
  }
}
