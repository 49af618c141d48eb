/*
 * Builds CreateAccountViewModel objects for Dagger. The factory keeps a provider of the wallet
 * list use case; each get asks that provider for a use case and passes it to newInstance, which
 * calls the view model constructor.
 */
package createaccount;

import app.savings.usecases.GetWalletListUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.create.CreateAccountViewModel;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<GetWalletListUseCase> getWalletListUseCaseProvider;

  public CreateAccountViewModel_Factory(Provider<GetWalletListUseCase> getWalletListUseCaseProvider) {
    this.getWalletListUseCaseProvider = getWalletListUseCaseProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    // Each call yields a new view model. Whether the use case is also new depends on how its
    // provider is bound.
    return newInstance(getWalletListUseCaseProvider.get());
  }

  public static CreateAccountViewModel_Factory create(Provider<GetWalletListUseCase> getWalletListUseCaseProvider) {
    return new CreateAccountViewModel_Factory(getWalletListUseCaseProvider);
  }

  public static CreateAccountViewModel newInstance(GetWalletListUseCase getWalletListUseCase) {
    return new CreateAccountViewModel(getWalletListUseCase);
  }
}
