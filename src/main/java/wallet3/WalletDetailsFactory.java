/*
 * Builds a GetLoanBalanceUseCase from a WalletRepository, resolving the provider on each get().
 */
package wallet3;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet.repository2.WalletRepository;

public final class WalletDetailsFactory implements Factory<GetLoanBalanceUseCase> {
  private final Provider<WalletRepository> source;

  public WalletDetailsFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static WalletDetailsFactory create(Provider<WalletRepository> source) {
    return new WalletDetailsFactory(source);
  }

  /**
   * newInstance is the bare constructor call that get() delegates to after resolving the
   * repository.
   */
  public static GetLoanBalanceUseCase newInstance(WalletRepository source) {
    return new GetLoanBalanceUseCase(source);
  }

  @Override
  public GetLoanBalanceUseCase get() {
    return newInstance(source.get());
  }
}
