/*
 * Assembles WithdrawTransactionRepository objects from three API clients plus lazily resolved
 * Resources and Gson. get() resolves the withdraw, transfer and transaction providers in that
 * order and passes them to the constructor via newInstance. It then sets Resources and Gson
 * through RepositoryMembersInjector as DoubleCheck.lazy wrappers. create() and the constructor
 * only store providers, so no dependency is touched until get() runs.
 */
package app.di.injection;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.transaction.data.TransactionApi;
import com.gartara.data.repository.transfer.data.TransferApi;
import com.gartara.data.repository.withdraw.data.WithdrawApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RepositoryMembersInjector;

public final class TransactionRepositoryFactory implements Factory<WithdrawTransactionRepository> {
  private final Provider<WithdrawApi> withdrawSource;

  private final Provider<TransferApi> transferSource;

  private final Provider<TransactionApi> transactionSource;

  private final Provider<Resources> resourcesSource;

  private final Provider<Gson> gsonSource;

  public TransactionRepositoryFactory(Provider<WithdrawApi> withdrawSource,
      Provider<TransferApi> transferSource, Provider<TransactionApi> transactionSource,
      Provider<Resources> resourcesSource, Provider<Gson> gsonSource) {
    this.withdrawSource = withdrawSource;
    this.transferSource = transferSource;
    this.transactionSource = transactionSource;
    this.resourcesSource = resourcesSource;
    this.gsonSource = gsonSource;
  }

  @Override
  public WithdrawTransactionRepository get() {
    // Argument order must match the repository constructor. WithdrawApi, TransferApi and
    // TransactionApi are distinct types, so a swapped pair fails to compile rather than wiring the
    // wrong client.
    WithdrawTransactionRepository instance = newInstance(withdrawSource.get(), transferSource.get(), transactionSource.get());
    // Each call builds fresh lazy wrappers, so a Resources or Gson instance is shared between
    // repositories only if the underlying provider returns a shared one.
    RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesSource));
    RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonSource));
    return instance;
  }

  public static TransactionRepositoryFactory create(
      Provider<WithdrawApi> withdrawSource, Provider<TransferApi> transferSource,
      Provider<TransactionApi> transactionSource, Provider<Resources> resourcesSource,
      Provider<Gson> gsonSource) {
    return new TransactionRepositoryFactory(withdrawSource, transferSource, transactionSource, resourcesSource, gsonSource);
  }

  /** Proxies {@link WithdrawTransactionRepository#WithdrawTransactionRepository(WithdrawApi, TransferApi, TransactionApi)}. */
  public static WithdrawTransactionRepository newInstance(WithdrawApi withdraw, TransferApi transfer,
      TransactionApi transaction) {
    return new WithdrawTransactionRepository(withdraw, transfer, transaction);
  }
}
