/*
 * Dagger factory for BillSubmitUseCase: each get call reads both providers and builds a new use
 * case, so no instance is kept here. create wraps two providers in a factory, and newInstance
 * builds the use case from values already in hand.
 */
package bill;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class BillSubmitUseCaseProvider implements Factory<BillSubmitUseCase> {
  private final Provider<InteractorProvider> interactorProvider;
  private final Provider<BillingRepository2> billingRepository2Provider;

  public BillSubmitUseCaseProvider(Provider<InteractorProvider> interactorProvider, Provider<BillingRepository2> billingRepository2Provider) {
    this.interactorProvider = interactorProvider;
    this.billingRepository2Provider = billingRepository2Provider;
  }

  @Override
  public BillSubmitUseCase get() {
    // Arguments follow the use case constructor: interactor first, then repository.
    return newInstance(interactorProvider.get(), billingRepository2Provider.get());
  }

  public static BillSubmitUseCaseProvider create(Provider<InteractorProvider> interactorProvider, Provider<BillingRepository2> billingRepository2Provider) {
    return new BillSubmitUseCaseProvider(interactorProvider, billingRepository2Provider);
  }

  public static BillSubmitUseCase newInstance(InteractorProvider interactor, BillingRepository2 billingRepository2) {
    return new BillSubmitUseCase(interactor, billingRepository2);
  }
}
