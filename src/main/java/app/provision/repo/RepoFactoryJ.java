/*
 * Supplies GetRemoteTransactionsUseCase objects built from a TransactionRepository. Each get()
 * reads the stored provider and passes its value to newInstance, so every call returns a new use
 * case around that repository.
 */
package app.provision.repo;

import dagger.internal.Factory;
import javax.inject.Provider;
import transaction.repository.TransactionRepository;

public final class RepoFactoryJ implements Factory<GetRemoteTransactionsUseCase> {
  private final Provider<TransactionRepository> source;

  public RepoFactoryJ(Provider<TransactionRepository> source) {
    this.source = source;
  }

  @Override
  public GetRemoteTransactionsUseCase get() {
    return newInstance(source.get());
  }

  public static RepoFactoryJ create(Provider<TransactionRepository> source) {
    return new RepoFactoryJ(source);
  }

  public static GetRemoteTransactionsUseCase newInstance(TransactionRepository source) {
    return new GetRemoteTransactionsUseCase(source);
  }
}
