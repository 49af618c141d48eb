package bill;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class GetBillDetailsUseCaseProvider implements Factory<GetBillDetailsUseCase> {
  private final Provider<BillingRepository2> billPaymentsRepositoryProvider;
  private final Provider<InteractorProvider> interactorProvider;

  public GetBillDetailsUseCaseProvider(Provider<BillingRepository2> billPaymentsRepositoryProvider, Provider<InteractorProvider> interactorProvider) {
    this.billPaymentsRepositoryProvider = billPaymentsRepositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetBillDetailsUseCase get() {
    return newInstance(billPaymentsRepositoryProvider.get(), interactorProvider.get());
  }

  public static GetBillDetailsUseCaseProvider create(Provider<BillingRepository2> billPaymentsRepositoryProvider, Provider<InteractorProvider> interactorProvider) {
    return new GetBillDetailsUseCaseProvider(billPaymentsRepositoryProvider, interactorProvider);
  }

  public static GetBillDetailsUseCase newInstance(BillingRepository2 billPaymentsRepository, InteractorProvider interactor) {
    return new GetBillDetailsUseCase(billPaymentsRepository, interactor);
  }
}
