package app.provision.repo;

import app.domain.usecase.SetTopUpNotificationUseCase;
import jq.e_2;
import mq.a_2;
import transaction.repository.TransactionRepository;

public final class RepoFactoryE implements e_2<PendingTopUpUseCase> {
  private final a_2<TransactionRepository> sourceProvider;

  private final a_2<SetTopUpNotificationUseCase> secondProvider;

  public RepoFactoryE(a_2<TransactionRepository> sourceProvider,
      a_2<SetTopUpNotificationUseCase> secondProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PendingTopUpUseCase get() {
    // sourceProvider is read before secondProvider, and both are read again on each call.
    return newInstance(sourceProvider.get(), secondProvider.get());
  }

  public static RepoFactoryE create(a_2<TransactionRepository> sourceProvider,
      a_2<SetTopUpNotificationUseCase> secondProvider) {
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
