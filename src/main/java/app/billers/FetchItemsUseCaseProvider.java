package app.billers;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchItemsUseCaseProvider implements Factory<FetchItemsUseCase> {
  private final Provider<BillingRepository2> repositoryProvider;

  public FetchItemsUseCaseProvider(Provider<BillingRepository2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchItemsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchItemsUseCaseProvider create(Provider<BillingRepository2> repositoryProvider) {
    return new FetchItemsUseCaseProvider(repositoryProvider);
  }

  public static FetchItemsUseCase newInstance(BillingRepository2 repository) {
    return new FetchItemsUseCase(repository);
  }
}
