/*
 * Builds a GetWalletsUseCase from a WalletRepository, creating a new use case on every get().
 */
package wallet3;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet.repository2.WalletRepository;

public final class WalletHistoryFactory implements Factory<GetWalletsUseCase> {
  private final Provider<WalletRepository> source;

  public WalletHistoryFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static WalletHistoryFactory create(Provider<WalletRepository> source) {
    return new WalletHistoryFactory(source);
  }

  /**
   * newInstance only calls the constructor, so callers that already hold a repository can use it
   * without a provider.
   */
  public static GetWalletsUseCase newInstance(WalletRepository source) {
    return new GetWalletsUseCase(source);
  }

  @Override
  public GetWalletsUseCase get() {
    return newInstance(source.get());
  }
}
