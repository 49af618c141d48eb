/*
 * Dagger factory for ValidateCustomerRefUseCase: get() asks the held provider for a
 * BillingRepository2 and hands it to newInstance, which constructs the use case, so each get()
 * call yields a new instance. create() builds the factory from that provider for the component.
 */
package bill;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidateCustomerRefUseCaseProvider implements Factory<ValidateCustomerRefUseCase> {
  private final Provider<BillingRepository2> billingRepository2Provider;

  public ValidateCustomerRefUseCaseProvider(Provider<BillingRepository2> billingRepository2Provider) {
    this.billingRepository2Provider = billingRepository2Provider;
  }

  @Override
  public ValidateCustomerRefUseCase get() {
    return newInstance(billingRepository2Provider.get());
  }

  public static ValidateCustomerRefUseCaseProvider create(Provider<BillingRepository2> billingRepository2Provider) {
    return new ValidateCustomerRefUseCaseProvider(billingRepository2Provider);
  }

  public static ValidateCustomerRefUseCase newInstance(BillingRepository2 billingRepository2) {
    return new ValidateCustomerRefUseCase(billingRepository2);
  }
}
