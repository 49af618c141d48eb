/*
 * Wraps the WalletRepository obtained from its one supplier in a new CreateSavingsWalletUseCase on
 * every get(); create and the constructor just keep the supplier, and newInstance skips it
 * entirely by taking a repository.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HistoryFactory implements Factory<CreateSavingsWalletUseCase> {
  private final Provider<WalletRepository> source;

  public HistoryFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static HistoryFactory create(Provider<WalletRepository> source) {
    return new HistoryFactory(source);
  }

  public static CreateSavingsWalletUseCase newInstance(WalletRepository source) {
    return new CreateSavingsWalletUseCase(source);
  }

  @Override
  public CreateSavingsWalletUseCase get() {
    return newInstance(source.get());
  }
}
