/*
 * Resolves the WalletRepository supplier on every get() and wraps the value in a new
 * GetWalletListUseCase; the factory itself keeps only that supplier and caches no use case.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SummaryFactory implements Factory<GetWalletListUseCase> {
  private final Provider<WalletRepository> source;

  public SummaryFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static SummaryFactory create(Provider<WalletRepository> source) {
    return new SummaryFactory(source);
  }

  public static GetWalletListUseCase newInstance(WalletRepository source) {
    return new GetWalletListUseCase(source);
  }

  @Override
  public GetWalletListUseCase get() {
    return newInstance(source.get());
  }
}
