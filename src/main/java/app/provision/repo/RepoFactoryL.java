/*
 * Supplies GetWalletTransactionsUseCase objects built from a TransactionRepository. Each get()
 * reads the stored provider and passes its value to newInstance, so every call returns a new use
 * case around that repository.
 */
package app.provision.repo;

import dagger.internal.Factory;
import javax.inject.Provider;
import transaction.repository.TransactionRepository;

public final class RepoFactoryL implements Factory<GetWalletTransactionsUseCase> {
  private final Provider<TransactionRepository> source;

  public RepoFactoryL(Provider<TransactionRepository> source) {
    this.source = source;
  }

  @Override
  public GetWalletTransactionsUseCase get() {
    return newInstance(source.get());
  }

  public static RepoFactoryL create(Provider<TransactionRepository> source) {
    return new RepoFactoryL(source);
  }

  public static GetWalletTransactionsUseCase newInstance(TransactionRepository source) {
    return new GetWalletTransactionsUseCase(source);
  }
}
