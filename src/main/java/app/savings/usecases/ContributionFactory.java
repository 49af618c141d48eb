/*
 * Makes GetWalletHistoryUseCase objects for Dagger: get() resolves the WalletRepository from the
 * single stored supplier and passes it to newInstance, which calls the constructor; no use case is
 * cached, so every call returns a new one.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContributionFactory implements Factory<GetWalletHistoryUseCase> {
  private final Provider<WalletRepository> source;

  public ContributionFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static ContributionFactory create(Provider<WalletRepository> source) {
    return new ContributionFactory(source);
  }

  public static GetWalletHistoryUseCase newInstance(WalletRepository source) {
    return new GetWalletHistoryUseCase(source);
  }

  @Override
  public GetWalletHistoryUseCase get() {
    return newInstance(source.get());
  }
}
