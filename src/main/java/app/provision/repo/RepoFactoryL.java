package app.provision.repo;

import jq.e_2;
import javax.inject.Provider;
import transaction.repository.TransactionRepository;

public final class RepoFactoryL implements e_2<GetWalletTransactionsUseCase> {
  private final Provider<TransactionRepository> source;

  public RepoFactoryL(Provider<TransactionRepository> source) {
    this.source = source;
  }

  /**
   * No instance is reused: every call reads source and constructs a new
   * GetWalletTransactionsUseCase.
   */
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
