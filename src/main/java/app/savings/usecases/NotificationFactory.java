/*
 * Builds a fresh GetMainWalletUseCase per get() from the WalletRepository its supplier returns
 * then; if that supplier throws, the exception passes straight through and no use case is made.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationFactory implements Factory<GetMainWalletUseCase> {
  private final Provider<WalletRepository> source;

  public NotificationFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static NotificationFactory create(Provider<WalletRepository> source) {
    return new NotificationFactory(source);
  }

  public static GetMainWalletUseCase newInstance(WalletRepository source) {
    return new GetMainWalletUseCase(source);
  }

  @Override
  public GetMainWalletUseCase get() {
    return newInstance(source.get());
  }
}
