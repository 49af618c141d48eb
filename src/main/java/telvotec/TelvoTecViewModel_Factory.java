/*
 * Builds TelvoTecViewModel for the dependency graph from two use-case providers. create() and the
 * constructor only store the providers; nothing is read until get() reads both and passes them to
 * newInstance.
 */
package telvotec;

import app.savings.usecases.CheckCanCreateWalletUseCase;
import app.savings.usecases.UpdateWalletUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import telvotec.TelvoTecViewModel;

public final class TelvoTecViewModel_Factory implements Factory<TelvoTecViewModel> {
  private final Provider<UpdateWalletUseCase> updateWalletUseCaseProvider;

  private final Provider<CheckCanCreateWalletUseCase> checkCanCreateWalletUseCaseProvider;

  public TelvoTecViewModel_Factory(Provider<UpdateWalletUseCase> updateWalletUseCaseProvider,
      Provider<CheckCanCreateWalletUseCase> checkCanCreateWalletUseCaseProvider) {
    this.updateWalletUseCaseProvider = updateWalletUseCaseProvider;
    this.checkCanCreateWalletUseCaseProvider = checkCanCreateWalletUseCaseProvider;
  }

  @Override
  public TelvoTecViewModel get() {
    // Both providers are read in constructor order on each call, and a new view model is returned
    // every time, so any sharing is up to the providers.
    return newInstance(updateWalletUseCaseProvider.get(), checkCanCreateWalletUseCaseProvider.get());
  }

  public static TelvoTecViewModel_Factory create(Provider<UpdateWalletUseCase> updateWalletUseCaseProvider,
      Provider<CheckCanCreateWalletUseCase> checkCanCreateWalletUseCaseProvider) {
    return new TelvoTecViewModel_Factory(updateWalletUseCaseProvider, checkCanCreateWalletUseCaseProvider);
  }

  /**
   * Takes ready values, so it can build a view model without any Provider.
   */
  public static TelvoTecViewModel newInstance(UpdateWalletUseCase updateWalletUseCase,
      CheckCanCreateWalletUseCase checkCanCreateWalletUseCase) {
    return new TelvoTecViewModel(updateWalletUseCase, checkCanCreateWalletUseCase);
  }
}
