package app.billers;

import app.billing.BillingRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchAltItemsUseCaseProvider implements Factory<FetchAltItemsUseCase> {
  private final Provider<BillingRepository2> repositoryProvider;

  public FetchAltItemsUseCaseProvider(Provider<BillingRepository2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchAltItemsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchAltItemsUseCaseProvider create(Provider<BillingRepository2> repositoryProvider) {
    return new FetchAltItemsUseCaseProvider(repositoryProvider);
  }

  public static FetchAltItemsUseCase newInstance(BillingRepository2 repository) {
    return new FetchAltItemsUseCase(repository);
  }
}
