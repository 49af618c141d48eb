/*
 * Supplies GetTransactionPointsUseCase objects built from a TransactionRepository. Each get()
 * reads the stored provider and passes its value to newInstance, so every call returns a new use
 * case around that repository.
 */
package app.provision.repo;

import dagger.internal.Factory;
import javax.inject.Provider;
import transaction.repository.TransactionRepository;

public final class RepoFactoryN implements Factory<GetTransactionPointsUseCase> {
  private final Provider<TransactionRepository> source;

  public RepoFactoryN(Provider<TransactionRepository> source) {
    this.source = source;
  }

  @Override
  public GetTransactionPointsUseCase get() {
    return newInstance(source.get());
  }

  public static RepoFactoryN create(Provider<TransactionRepository> source) {
    return new RepoFactoryN(source);
  }

  public static GetTransactionPointsUseCase newInstance(TransactionRepository source) {
    return new GetTransactionPointsUseCase(source);
  }
}
