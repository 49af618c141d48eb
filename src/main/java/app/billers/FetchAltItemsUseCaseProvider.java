package app.billers;

import app.billing.BillingRepository2;
import jq.e_2;
import mq.a_2;

public final class FetchAltItemsUseCaseProvider implements e_2<FetchAltItemsUseCase> {
  private final a_2<BillingRepository2> repositoryProvider;

  public FetchAltItemsUseCaseProvider(a_2<BillingRepository2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchAltItemsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchAltItemsUseCaseProvider create(a_2<BillingRepository2> repositoryProvider) {
    return new FetchAltItemsUseCaseProvider(repositoryProvider);
  }

  public static FetchAltItemsUseCase newInstance(BillingRepository2 repository) {
    return new FetchAltItemsUseCase(repository);
  }
}
