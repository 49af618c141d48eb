package app.provision.repo;

import app.domain.usecase.SetTopUpNotificationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import transaction.repository.TransactionRepository;

public final class RepoFactoryE implements Factory<PendingTopUpUseCase> {
  private final Provider<TransactionRepository> sourceProvider;

  private final Provider<SetTopUpNotificationUseCase> secondProvider;

  public RepoFactoryE(Provider<TransactionRepository> sourceProvider,
      Provider<SetTopUpNotificationUseCase> secondProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PendingTopUpUseCase get() {
    // sourceProvider is read before secondProvider, and both are read again on each call.
    return newInstance(sourceProvider.get(), secondProvider.get());
  }

  public static RepoFactoryE create(Provider<TransactionRepository> sourceProvider,
      Provider<SetTopUpNotificationUseCase> secondProvider) {
    return new RepoFactoryE(sourceProvider, secondProvider);
  }

  /**
   * Takes both dependencies directly, so a use case can be built without going through this
   * factory.
   */
  public static PendingTopUpUseCase newInstance(TransactionRepository source,
      SetTopUpNotificationUseCase second) {
    return new PendingTopUpUseCase(source, second);
  }
}
