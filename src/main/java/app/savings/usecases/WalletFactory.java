/*
 * Makes a new GetOpeningBalanceUseCase on every get() from the WalletRepository its supplier
 * returns; TransferFactory in this package takes that use case as its second dependency.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletFactory implements Factory<GetOpeningBalanceUseCase> {
  private final Provider<WalletRepository> source;

  public WalletFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static WalletFactory create(Provider<WalletRepository> source) {
    return new WalletFactory(source);
  }

  public static GetOpeningBalanceUseCase newInstance(WalletRepository source) {
    return new GetOpeningBalanceUseCase(source);
  }

  @Override
  public GetOpeningBalanceUseCase get() {
    return newInstance(source.get());
  }
}
