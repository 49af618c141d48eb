/*
 * Dagger factory for GetBillDetailsUseCase: each get reads the repository and interactor providers
 * and returns a new use case, keeping no instance. create builds the factory from providers;
 * newInstance builds the use case from ready values.
 */
package bill;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class GetBillDetailsUseCaseProvider implements Factory<GetBillDetailsUseCase> {
  private final Provider<BillingRepository2> billingRepository2Provider;
  private final Provider<InteractorProvider> interactorProvider;

  public GetBillDetailsUseCaseProvider(Provider<BillingRepository2> billingRepository2Provider, Provider<InteractorProvider> interactorProvider) {
    this.billingRepository2Provider = billingRepository2Provider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetBillDetailsUseCase get() {
    // The use case constructor takes the repository first and the interactor second, the reverse
    // of BillSubmitUseCase.
    return newInstance(billingRepository2Provider.get(), interactorProvider.get());
  }

  public static GetBillDetailsUseCaseProvider create(Provider<BillingRepository2> billingRepository2Provider, Provider<InteractorProvider> interactorProvider) {
    return new GetBillDetailsUseCaseProvider(billingRepository2Provider, interactorProvider);
  }

  public static GetBillDetailsUseCase newInstance(BillingRepository2 billingRepository2, InteractorProvider interactor) {
    return new GetBillDetailsUseCase(billingRepository2, interactor);
  }
}
