/*
 * Creates a new ClearWalletsUseCase on each get() from the QuaveLorDataSource its supplier returns
 * at that call; create and the constructor only store the supplier, and newInstance takes a data
 * source directly.
 */
package wallet.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import quavelor.QuaveLorDataSource;

public final class AccountFactory implements Factory<ClearWalletsUseCase> {
  private final Provider<QuaveLorDataSource> source;

  public AccountFactory(Provider<QuaveLorDataSource> source) {
    this.source = source;
  }

  public static AccountFactory create(Provider<QuaveLorDataSource> source) {
    return new AccountFactory(source);
  }

  public static ClearWalletsUseCase newInstance(QuaveLorDataSource source) {
    return new ClearWalletsUseCase(source);
  }

  @Override
  public ClearWalletsUseCase get() {
    return newInstance(source.get());
  }
}
