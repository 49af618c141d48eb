package wallet.usecase;

import jq.e_2;
import mq.a_2;
import quavelor.QuaveLorDataSource;

/**
 * Builds a new ClearWalletsUseCase on every get() call. Nothing is cached here, so any sharing has
 * to come from the caller.
 */
public final class AccountFactory implements e_2<ClearWalletsUseCase> {
  private final a_2<QuaveLorDataSource> source;

  public AccountFactory(a_2<QuaveLorDataSource> source) {
    this.source = source;
  }

  public static AccountFactory create(a_2<QuaveLorDataSource> source) {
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
