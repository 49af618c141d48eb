/*
 * Supplies a new CheckHasSavingWalletUseCase on every get(), resolving both stored suppliers at
 * that moment and passing their values to the two-argument constructor through newInstance.
 */
package app.savings.usecases;

import app.wallet.data.WalletRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * getSavingWalletsUseCaseProvider supplies GetSavingWalletsUseCase. get() passes source's WalletRepository first
 * and that use case second, matching newInstance's parameter order.
 */
public final class GoalFactory implements Factory<CheckHasSavingWalletUseCase> {
  private final Provider<WalletRepository> source;

  /**
   * LimitFactory in this package builds GetSavingWalletsUseCase from a WalletRepository as well,
   * so the new use case can reach a repository both directly and through this dependency; whether
   * it is the same repository depends on the suppliers' scoping.
   */
  private final Provider<GetSavingWalletsUseCase> getSavingWalletsUseCaseProvider;

  public GoalFactory(Provider<WalletRepository> source,
      Provider<GetSavingWalletsUseCase> getSavingWalletsUseCaseProvider) {
    this.source = source;
    this.getSavingWalletsUseCaseProvider = getSavingWalletsUseCaseProvider;
  }

  public static GoalFactory create(Provider<WalletRepository> source,
      Provider<GetSavingWalletsUseCase> getSavingWalletsUseCaseProvider) {
    return new GoalFactory(source, getSavingWalletsUseCaseProvider);
  }

  public static CheckHasSavingWalletUseCase newInstance(WalletRepository source,
      GetSavingWalletsUseCase savingWalletsUseCase) {
    return new CheckHasSavingWalletUseCase(source, savingWalletsUseCase);
  }

  @Override
  public CheckHasSavingWalletUseCase get() {
    return newInstance(source.get(), getSavingWalletsUseCaseProvider.get());
  }
}
