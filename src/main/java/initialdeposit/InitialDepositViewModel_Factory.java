/*
 * Dagger factory for InitialDepositViewModel. create wraps four use-case providers in a factory;
 * each get() then pulls one instance from every provider and passes them to newInstance, which
 * calls the view model's constructor. newInstance can also be called directly with ready use
 * cases, without going through any provider.
 */
package initialdeposit;

import app.savings.usecases.CheckCanCreateWalletUseCase;
import app.savings.usecases.CreateSavingsWalletUseCase;
import app.savings.usecases.GetOpeningBalanceUseCase;
import app.savings.usecases.RefreshSavingsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.initialdeposit.InitialDepositViewModel;

public final class InitialDepositViewModel_Factory implements Factory<InitialDepositViewModel> {
  /**
   * The four providers are held unresolved; nothing is fetched from them until get() runs.
   */
  private final Provider<CheckCanCreateWalletUseCase> checkCanCreateWalletUseCaseProvider;

  private final Provider<CreateSavingsWalletUseCase> createWalletUseCaseProvider;

  private final Provider<RefreshSavingsUseCase> refreshSavingsUseCaseProvider;

  private final Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider;

  public InitialDepositViewModel_Factory(Provider<CheckCanCreateWalletUseCase> checkCanCreateWalletUseCaseProvider,
      Provider<CreateSavingsWalletUseCase> createWalletUseCaseProvider,
      Provider<RefreshSavingsUseCase> refreshSavingsUseCaseProvider,
      Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider) {
    this.checkCanCreateWalletUseCaseProvider = checkCanCreateWalletUseCaseProvider;
    this.createWalletUseCaseProvider = createWalletUseCaseProvider;
    this.refreshSavingsUseCaseProvider = refreshSavingsUseCaseProvider;
    this.getOpeningBalanceUseCaseProvider = getOpeningBalanceUseCaseProvider;
  }

  @Override
  public InitialDepositViewModel get() {
    // Every call resolves all four providers again, so each view model receives whatever those
    // providers return at that moment rather than values kept by this factory.
    return newInstance(checkCanCreateWalletUseCaseProvider.get(), createWalletUseCaseProvider.get(), refreshSavingsUseCaseProvider.get(), getOpeningBalanceUseCaseProvider.get());
  }

  public static InitialDepositViewModel_Factory create(Provider<CheckCanCreateWalletUseCase> checkCanCreateWalletUseCaseProvider,
      Provider<CreateSavingsWalletUseCase> createWalletUseCaseProvider,
      Provider<RefreshSavingsUseCase> refreshSavingsUseCaseProvider,
      Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider) {
    return new InitialDepositViewModel_Factory(checkCanCreateWalletUseCaseProvider, createWalletUseCaseProvider, refreshSavingsUseCaseProvider, getOpeningBalanceUseCaseProvider);
  }

  public static InitialDepositViewModel newInstance(CheckCanCreateWalletUseCase checkCanCreateWalletUseCase,
      CreateSavingsWalletUseCase createWalletUseCase,
      RefreshSavingsUseCase refreshSavingsUseCase,
      GetOpeningBalanceUseCase getOpeningBalanceUseCase) {
    // Arguments go in the constructor's parameter order; because the four use-case types all
    // differ, a mismatched order fails to compile.
    return new InitialDepositViewModel(checkCanCreateWalletUseCase, createWalletUseCase, refreshSavingsUseCase, getOpeningBalanceUseCase);
  }
}
