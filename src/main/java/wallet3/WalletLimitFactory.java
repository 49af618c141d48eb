/*
 * Builds an ObserveWalletsUseCase from a WalletRepository, resolving the provider each time get()
 * runs.
 */
package wallet3;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet.repository2.WalletRepository;

public final class WalletLimitFactory implements Factory<ObserveWalletsUseCase> {
  private final Provider<WalletRepository> source;

  public WalletLimitFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static WalletLimitFactory create(Provider<WalletRepository> source) {
    return new WalletLimitFactory(source);
  }

  /**
   * newInstance wraps the given repository in a new ObserveWalletsUseCase with no further setup.
   */
  public static ObserveWalletsUseCase newInstance(WalletRepository source) {
    return new ObserveWalletsUseCase(source);
  }

  @Override
  public ObserveWalletsUseCase get() {
    return newInstance(source.get());
  }
}
