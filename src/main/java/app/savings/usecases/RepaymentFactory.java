/*
 * Builds GetArchivedWalletHistoryUseCase objects for Dagger: every get() fetches a
 * WalletRepository from the single supplier and passes it to newInstance, so each call yields a
 * separate use case over whatever repository the supplier gives.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepaymentFactory implements Factory<GetArchivedWalletHistoryUseCase> {
  private final Provider<WalletRepository> source;

  public RepaymentFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static RepaymentFactory create(Provider<WalletRepository> source) {
    return new RepaymentFactory(source);
  }

  public static GetArchivedWalletHistoryUseCase newInstance(WalletRepository source) {
    return new GetArchivedWalletHistoryUseCase(source);
  }

  @Override
  public GetArchivedWalletHistoryUseCase get() {
    return newInstance(source.get());
  }
}
