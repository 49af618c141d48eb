package bill;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class BillSubmitUseCaseProvider implements Factory<BillSubmitUseCase> {
  private final Provider<InteractorProvider> interactorProvider;
  private final Provider<BillingRepository2> billPaymentsRepositoryProvider;

  public BillSubmitUseCaseProvider(Provider<InteractorProvider> interactorProvider, Provider<BillingRepository2> billPaymentsRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.billPaymentsRepositoryProvider = billPaymentsRepositoryProvider;
  }

  @Override
  public BillSubmitUseCase get() {
    return newInstance(interactorProvider.get(), billPaymentsRepositoryProvider.get());
  }

  public static BillSubmitUseCaseProvider create(Provider<InteractorProvider> interactorProvider, Provider<BillingRepository2> billPaymentsRepositoryProvider) {
    return new BillSubmitUseCaseProvider(interactorProvider, billPaymentsRepositoryProvider);
  }

  public static BillSubmitUseCase newInstance(InteractorProvider interactor, BillingRepository2 billPaymentsRepository) {
    return new BillSubmitUseCase(interactor, billPaymentsRepository);
  }
}
