/*
 * Builds CustomizeViewModel objects for Dagger from a provider of the wallet update use case. Each
 * get pulls a use case from that provider and hands it to newInstance.
 */
package customize;

import app.savings.customize.CustomizeViewModel;
import app.savings.usecases.UpdateWalletUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomizeViewModel_Factory implements Factory<CustomizeViewModel> {
  private final Provider<UpdateWalletUseCase> updateWalletUseCaseProvider;

  public CustomizeViewModel_Factory(Provider<UpdateWalletUseCase> updateWalletUseCaseProvider) {
    this.updateWalletUseCaseProvider = updateWalletUseCaseProvider;
  }

  @Override
  public CustomizeViewModel get() {
    return newInstance(updateWalletUseCaseProvider.get());
  }

  public static CustomizeViewModel_Factory create(Provider<UpdateWalletUseCase> updateWalletUseCaseProvider) {
    return new CustomizeViewModel_Factory(updateWalletUseCaseProvider);
  }

  /**
   * Used by get and by callers that already hold a use case, so both paths build the view model
   * with the same constructor call.
   */
  public static CustomizeViewModel newInstance(UpdateWalletUseCase updateWalletUseCase) {
    return new CustomizeViewModel(updateWalletUseCase);
  }
}
