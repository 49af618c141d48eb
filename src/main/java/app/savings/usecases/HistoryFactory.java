package app.savings.usecases;

import app.wallet.data.WalletRepository;
import jq.e_2;
import mq.a_2;

/**
 * A fresh CreateSavingsWalletUseCase per get(). The WalletRepository is requested from source each
 * time, not once at construction.
 */
public final class HistoryFactory implements e_2<CreateSavingsWalletUseCase> {
  private final a_2<WalletRepository> source;

  public HistoryFactory(a_2<WalletRepository> source) {
    this.source = source;
  }

  public static HistoryFactory create(a_2<WalletRepository> source) {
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
