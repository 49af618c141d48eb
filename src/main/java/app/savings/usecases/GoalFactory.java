package app.savings.usecases;

import app.wallet.data.WalletRepository;
import jq.e_2;
import mq.a_2;

/**
 * settingsProvider supplies GetSavingWalletsUseCase. get() passes source's WalletRepository first
 * and that use case second, matching newInstance's parameter order.
 */
public final class GoalFactory implements e_2<CheckHasSavingWalletUseCase> {
  private final a_2<WalletRepository> source;

  private final a_2<GetSavingWalletsUseCase> settingsProvider;

  public GoalFactory(a_2<WalletRepository> source,
      a_2<GetSavingWalletsUseCase> settingsProvider) {
    this.source = source;
    this.settingsProvider = settingsProvider;
  }

  public static GoalFactory create(a_2<WalletRepository> source,
      a_2<GetSavingWalletsUseCase> settingsProvider) {
    return new GoalFactory(source, settingsProvider);
  }

  public static CheckHasSavingWalletUseCase newInstance(WalletRepository source,
      GetSavingWalletsUseCase savingWalletsUseCase) {
    return new CheckHasSavingWalletUseCase(source, savingWalletsUseCase);
  }

  @Override
  public CheckHasSavingWalletUseCase get() {
    return newInstance(source.get(), settingsProvider.get());
  }
}
