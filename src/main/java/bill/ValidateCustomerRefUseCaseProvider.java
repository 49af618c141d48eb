package bill;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidateCustomerRefUseCaseProvider implements Factory<ValidateCustomerRefUseCase> {
  private final Provider<BillingRepository2> billPaymentsRepositoryProvider;

  public ValidateCustomerRefUseCaseProvider(Provider<BillingRepository2> billPaymentsRepositoryProvider) {
    this.billPaymentsRepositoryProvider = billPaymentsRepositoryProvider;
  }

  @Override
  public ValidateCustomerRefUseCase get() {
    return newInstance(billPaymentsRepositoryProvider.get());
  }

  public static ValidateCustomerRefUseCaseProvider create(Provider<BillingRepository2> billPaymentsRepositoryProvider) {
    return new ValidateCustomerRefUseCaseProvider(billPaymentsRepositoryProvider);
  }

  public static ValidateCustomerRefUseCase newInstance(BillingRepository2 billPaymentsRepository) {
    return new ValidateCustomerRefUseCase(billPaymentsRepository);
  }
}
