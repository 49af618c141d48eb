/*
 * A Dagger factory for FetchItemsUseCase. create keeps a repository provider, get pulls a
 * repository from it, and newInstance wraps that repository in a new use case.
 */
package app.billers;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchItemsUseCaseProvider implements Factory<FetchItemsUseCase> {
  private final Provider<BillingRepository2> billingRepository2Provider;

  public FetchItemsUseCaseProvider(Provider<BillingRepository2> billingRepository2Provider) {
    this.billingRepository2Provider = billingRepository2Provider;
  }

  @Override
  public FetchItemsUseCase get() {
    // Nothing is cached here; every get makes a new use case.
    return newInstance(billingRepository2Provider.get());
  }

  public static FetchItemsUseCaseProvider create(Provider<BillingRepository2> billingRepository2Provider) {
    return new FetchItemsUseCaseProvider(billingRepository2Provider);
  }

  public static FetchItemsUseCase newInstance(BillingRepository2 billingRepository2) {
    return new FetchItemsUseCase(billingRepository2);
  }
}
