/*
 * Builds PendingTopUpUseCase objects from a TransactionRepository and a
 * SetTopUpNotificationUseCase. Both providers are stored at construction and read anew on every
 * get(). The repository is the same type that RepoFactoryH, J, L and N hand to their use cases;
 * whether they share one instance depends on the providers passed to each create().
 */
package app.provision.repo;

import app.domain.usecase.SetTopUpNotificationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import transaction.repository.TransactionRepository;

public final class RepoFactoryE implements Factory<PendingTopUpUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<SetTopUpNotificationUseCase> setTopUpNotificationUseCaseProvider;

  public RepoFactoryE(Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SetTopUpNotificationUseCase> setTopUpNotificationUseCaseProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.setTopUpNotificationUseCaseProvider = setTopUpNotificationUseCaseProvider;
  }

  @Override
  public PendingTopUpUseCase get() {
    // transactionRepositoryProvider is read before setTopUpNotificationUseCaseProvider, and both are read again on each call.
    return newInstance(transactionRepositoryProvider.get(), setTopUpNotificationUseCaseProvider.get());
  }

  public static RepoFactoryE create(Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SetTopUpNotificationUseCase> setTopUpNotificationUseCaseProvider) {
    return new RepoFactoryE(transactionRepositoryProvider, setTopUpNotificationUseCaseProvider);
  }

  /**
   * Parameters follow the constructor: repository first, notification use case second. The types
   * differ, so a swap fails to compile.
   */
  public static PendingTopUpUseCase newInstance(TransactionRepository transactionRepository,
      SetTopUpNotificationUseCase setTopUpNotificationUseCase) {
    return new PendingTopUpUseCase(transactionRepository, setTopUpNotificationUseCase);
  }
}
