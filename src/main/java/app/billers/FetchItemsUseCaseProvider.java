package app.billers;

import app.billing.BillingRepository2;
import jq.e_2;
import mq.a_2;

public final class FetchItemsUseCaseProvider implements e_2<FetchItemsUseCase> {
  private final a_2<BillingRepository2> repositoryProvider;

  public FetchItemsUseCaseProvider(a_2<BillingRepository2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchItemsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchItemsUseCaseProvider create(a_2<BillingRepository2> repositoryProvider) {
    return new FetchItemsUseCaseProvider(repositoryProvider);
  }

  public static FetchItemsUseCase newInstance(BillingRepository2 repository) {
    return new FetchItemsUseCase(repository);
  }
}
