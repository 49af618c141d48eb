/*
 * Creates a new RefreshSavingsUseCase each time get() runs, handing it the WalletRepository the
 * stored supplier returns at that moment; newInstance does the same construction without a
 * supplier.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatementFactory implements Factory<RefreshSavingsUseCase> {
  private final Provider<WalletRepository> source;

  public StatementFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static StatementFactory create(Provider<WalletRepository> source) {
    return new StatementFactory(source);
  }

  public static RefreshSavingsUseCase newInstance(WalletRepository source) {
    return new RefreshSavingsUseCase(source);
  }

  @Override
  public RefreshSavingsUseCase get() {
    return newInstance(source.get());
  }
}
