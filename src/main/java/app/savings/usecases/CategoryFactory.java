/*
 * Each get() asks the WalletRepository supplier again and wraps the result in a new
 * TransferUseCase, so repository sharing depends on that supplier's scope; newInstance accepts a
 * repository directly instead.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryFactory implements Factory<TransferUseCase> {
  private final Provider<WalletRepository> source;

  public CategoryFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static CategoryFactory create(Provider<WalletRepository> source) {
    return new CategoryFactory(source);
  }

  public static TransferUseCase newInstance(WalletRepository source) {
    return new TransferUseCase(source);
  }

  @Override
  public TransferUseCase get() {
    return newInstance(source.get());
  }
}
