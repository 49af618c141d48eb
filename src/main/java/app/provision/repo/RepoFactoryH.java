/*
 * Supplies GetTransactionsUseCase objects built from a TransactionRepository. Each get() reads the
 * stored provider and passes its value to newInstance, so every call returns a new use case around
 * that repository.
 */
package app.provision.repo;

import dagger.internal.Factory;
import javax.inject.Provider;
import transaction.repository.TransactionRepository;

public final class RepoFactoryH implements Factory<GetTransactionsUseCase> {
  private final Provider<TransactionRepository> source;

  public RepoFactoryH(Provider<TransactionRepository> source) {
    this.source = source;
  }

  @Override
  public GetTransactionsUseCase get() {
    return newInstance(source.get());
  }

  public static RepoFactoryH create(Provider<TransactionRepository> source) {
    return new RepoFactoryH(source);
  }

  public static GetTransactionsUseCase newInstance(TransactionRepository source) {
    return new GetTransactionsUseCase(source);
  }
}
