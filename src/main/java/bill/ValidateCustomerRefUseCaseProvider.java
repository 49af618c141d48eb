package bill;

import app.billing.BillingRepository2;
import jq.e_2;
import mq.a_2;

public final class ValidateCustomerRefUseCaseProvider implements e_2<ValidateCustomerRefUseCase> {
  private final a_2<BillingRepository2> billPaymentsRepositoryProvider;

  public ValidateCustomerRefUseCaseProvider(a_2<BillingRepository2> billPaymentsRepositoryProvider) {
    this.billPaymentsRepositoryProvider = billPaymentsRepositoryProvider;
  }

  @Override
  public ValidateCustomerRefUseCase get() {
    return newInstance(billPaymentsRepositoryProvider.get());
  }

  public static ValidateCustomerRefUseCaseProvider create(a_2<BillingRepository2> billPaymentsRepositoryProvider) {
    return new ValidateCustomerRefUseCaseProvider(billPaymentsRepositoryProvider);
  }

  public static ValidateCustomerRefUseCase newInstance(BillingRepository2 billPaymentsRepository) {
    return new ValidateCustomerRefUseCase(billPaymentsRepository);
  }
}
