package customize;

import app.savings.customize.CustomizeViewModel;
import app.savings.usecases.UpdateWalletUseCase;
import jq.e_2;
import javax.inject.Provider;

public final class CustomizeViewModel_Factory implements e_2<CustomizeViewModel> {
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

  public static CustomizeViewModel newInstance(UpdateWalletUseCase updateWalletUseCase) {
    return new CustomizeViewModel(updateWalletUseCase);
  }
}
