package bill;

import app.billing.BillingRepository2;
import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

public final class GetBillDetailsUseCaseProvider implements e_2<GetBillDetailsUseCase> {
  private final a_2<BillingRepository2> billPaymentsRepositoryProvider;
  private final a_2<InteractorProvider> interactorProvider;

  public GetBillDetailsUseCaseProvider(a_2<BillingRepository2> billPaymentsRepositoryProvider, a_2<InteractorProvider> interactorProvider) {
    this.billPaymentsRepositoryProvider = billPaymentsRepositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetBillDetailsUseCase get() {
    return newInstance(billPaymentsRepositoryProvider.get(), interactorProvider.get());
  }

  public static GetBillDetailsUseCaseProvider create(a_2<BillingRepository2> billPaymentsRepositoryProvider, a_2<InteractorProvider> interactorProvider) {
    return new GetBillDetailsUseCaseProvider(billPaymentsRepositoryProvider, interactorProvider);
  }

  public static GetBillDetailsUseCase newInstance(BillingRepository2 billPaymentsRepository, InteractorProvider interactor) {
    return new GetBillDetailsUseCase(billPaymentsRepository, interactor);
  }
}
