/*
 * Each get() turns the current value of the WalletRepository supplier into a new
 * GetSavingWalletsUseCase, the type that GoalFactory in this package consumes; nothing besides the
 * supplier is stored.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LimitFactory implements Factory<GetSavingWalletsUseCase> {
  private final Provider<WalletRepository> source;

  public LimitFactory(Provider<WalletRepository> source) {
    this.source = source;
  }

  public static LimitFactory create(Provider<WalletRepository> source) {
    return new LimitFactory(source);
  }

  public static GetSavingWalletsUseCase newInstance(WalletRepository source) {
    return new GetSavingWalletsUseCase(source);
  }

  @Override
  public GetSavingWalletsUseCase get() {
    return newInstance(source.get());
  }
}
