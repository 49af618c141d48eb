/*
 * Dagger factory for FetchBillUseCase with a single dependency: every get call reads the
 * repository provider and returns a new use case, while create and newInstance build the factory
 * and the use case directly.
 */
package bill;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchBillUseCaseProvider implements Factory<FetchBillUseCase> {
  private final Provider<BillingRepository2> billingRepository2Provider;

  public FetchBillUseCaseProvider(Provider<BillingRepository2> billingRepository2Provider) {
    this.billingRepository2Provider = billingRepository2Provider;
  }

  @Override
  public FetchBillUseCase get() {
    return newInstance(billingRepository2Provider.get());
  }

  public static FetchBillUseCaseProvider create(Provider<BillingRepository2> billingRepository2Provider) {
    return new FetchBillUseCaseProvider(billingRepository2Provider);
  }

  public static FetchBillUseCase newInstance(BillingRepository2 billingRepository2) {
    return new FetchBillUseCase(billingRepository2);
  }
}
