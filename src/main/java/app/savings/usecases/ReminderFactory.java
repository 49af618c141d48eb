/*
 * Produces CloseAccountUseCase objects, one per get(), each holding the WalletRepository fetched
 * from the stored supplier at that call; newInstance allows building one from a repository already
 * in hand.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReminderFactory implements Factory<CloseAccountUseCase> {
  private final Provider<WalletRepository> source;

  public ReminderFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static ReminderFactory create(Provider<WalletRepository> source) {
    return new ReminderFactory(source);
  }

  public static CloseAccountUseCase newInstance(WalletRepository source) {
    return new CloseAccountUseCase(source);
  }

  @Override
  public CloseAccountUseCase get() {
    return newInstance(source.get());
  }
}
