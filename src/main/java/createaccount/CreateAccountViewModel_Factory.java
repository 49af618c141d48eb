package createaccount;

import app.savings.usecases.GetWalletListUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.create.CreateAccountViewModel;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<GetWalletListUseCase> getAccountTypesUseCaseProvider;

  public CreateAccountViewModel_Factory(Provider<GetWalletListUseCase> getAccountTypesUseCaseProvider) {
    this.getAccountTypesUseCaseProvider = getAccountTypesUseCaseProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    return newInstance(getAccountTypesUseCaseProvider.get());
  }

  public static CreateAccountViewModel_Factory create(Provider<GetWalletListUseCase> getAccountTypesUseCaseProvider) {
    return new CreateAccountViewModel_Factory(getAccountTypesUseCaseProvider);
  }

  public static CreateAccountViewModel newInstance(GetWalletListUseCase getAccountTypesUseCase) {
    return new CreateAccountViewModel(getAccountTypesUseCase);
  }
}
