package bill;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchBillUseCaseProvider implements Factory<FetchBillUseCase> {
  private final Provider<BillingRepository2> billPaymentsRepositoryProvider;

  public FetchBillUseCaseProvider(Provider<BillingRepository2> billPaymentsRepositoryProvider) {
    this.billPaymentsRepositoryProvider = billPaymentsRepositoryProvider;
  }

  @Override
  public FetchBillUseCase get() {
    return newInstance(billPaymentsRepositoryProvider.get());
  }

  public static FetchBillUseCaseProvider create(Provider<BillingRepository2> billPaymentsRepositoryProvider) {
    return new FetchBillUseCaseProvider(billPaymentsRepositoryProvider);
  }

  public static FetchBillUseCase newInstance(BillingRepository2 billPaymentsRepository) {
    return new FetchBillUseCase(billPaymentsRepository);
  }
}
