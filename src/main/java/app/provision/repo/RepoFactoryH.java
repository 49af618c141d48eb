package app.provision.repo;

import jq.e_2;
import mq.a_2;
import transaction.repository.TransactionRepository;

public final class RepoFactoryH implements e_2<GetTransactionsUseCase> {
  private final a_2<TransactionRepository> source;

  public RepoFactoryH(a_2<TransactionRepository> source) {
    this.source = source;
  }

  /**
   * Each call asks source for a repository and builds a fresh GetTransactionsUseCase around it.
   */
  @Override
  public GetTransactionsUseCase get() {
    return newInstance(source.get());
  }

  public static RepoFactoryH create(a_2<TransactionRepository> source) {
    return new RepoFactoryH(source);
  }

  public static GetTransactionsUseCase newInstance(TransactionRepository source) {
    return new GetTransactionsUseCase(source);
  }
}
