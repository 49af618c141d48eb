/*
 * Creates a new UpdateWalletUseCase on each get(), built around whatever WalletRepository the
 * stored supplier returns at that call; create only wraps the constructor, and newInstance builds
 * one without any supplier.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BalanceFactory implements Factory<UpdateWalletUseCase> {
  private final Provider<WalletRepository> source;

  public BalanceFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static BalanceFactory create(Provider<WalletRepository> source) {
    return new BalanceFactory(source);
  }

  public static UpdateWalletUseCase newInstance(WalletRepository source) {
    return new UpdateWalletUseCase(source);
  }

  @Override
  public UpdateWalletUseCase get() {
    return newInstance(source.get());
  }
}
