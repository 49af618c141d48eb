package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * settingsProvider supplies GetSavingWalletsUseCase. get() passes source's WalletRepository first
 * and that use case second, matching newInstance's parameter order.
 */
public final class GoalFactory implements Factory<CheckHasSavingWalletUseCase> {
  private final Provider<WalletRepository> source;

  private final Provider<GetSavingWalletsUseCase> settingsProvider;

  public GoalFactory(Provider<WalletRepository> source,
      Provider<GetSavingWalletsUseCase> settingsProvider) {
    this.source = source;
    this.settingsProvider = settingsProvider;
  }

  public static GoalFactory create(Provider<WalletRepository> source,
      Provider<GetSavingWalletsUseCase> settingsProvider) {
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
