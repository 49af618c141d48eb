/*
 * Dagger factory for EntryViewModel. get resolves the CheckHasSavingWalletUseCase provider on each
 * call and passes the result to newInstance, which builds a new view model.
 */
package entry;

import app.savings.usecases.CheckHasSavingWalletUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.ui.entry.EntryViewModel;

public final class EntryViewModel_Factory implements Factory<EntryViewModel> {
  private final Provider<CheckHasSavingWalletUseCase> checkHasSavingWalletUseCaseProvider;

  public EntryViewModel_Factory(Provider<CheckHasSavingWalletUseCase> checkHasSavingWalletUseCaseProvider) {
    this.checkHasSavingWalletUseCaseProvider = checkHasSavingWalletUseCaseProvider;
  }

  @Override
  public EntryViewModel get() {
    // Each call resolves the use case again and returns a new view model.
    return newInstance(checkHasSavingWalletUseCaseProvider.get());
  }

  public static EntryViewModel_Factory create(Provider<CheckHasSavingWalletUseCase> checkHasSavingWalletUseCaseProvider) {
    return new EntryViewModel_Factory(checkHasSavingWalletUseCaseProvider);
  }

  /**
   * Usable with an existing use case, without a provider.
   */
  public static EntryViewModel newInstance(CheckHasSavingWalletUseCase checkHasSavingWalletUseCase) {
    return new EntryViewModel(checkHasSavingWalletUseCase);
  }
}
