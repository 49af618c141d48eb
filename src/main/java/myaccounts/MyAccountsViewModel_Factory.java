/*
 * Builds MyAccountsViewModel objects for the dependency graph. Each get() asks the provider for a
 * GetSavingWalletsUseCase and hands it to newInstance, which calls the constructor, so every call
 * yields a new view model. create() only wraps the provider, and newInstance serves callers that
 * already hold the use case.
 */
package myaccounts;

import app.savings.usecases.GetSavingWalletsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.ui.accounts.MyAccountsViewModel;

public final class MyAccountsViewModel_Factory implements Factory<MyAccountsViewModel> {
  private final Provider<GetSavingWalletsUseCase> getSavingWalletsUseCaseProvider;

  public MyAccountsViewModel_Factory(Provider<GetSavingWalletsUseCase> getSavingWalletsUseCaseProvider) {
    this.getSavingWalletsUseCaseProvider = getSavingWalletsUseCaseProvider;
  }

  @Override
  public MyAccountsViewModel get() {
    return newInstance(getSavingWalletsUseCaseProvider.get());
  }

  public static MyAccountsViewModel_Factory create(Provider<GetSavingWalletsUseCase> getSavingWalletsUseCaseProvider) {
    return new MyAccountsViewModel_Factory(getSavingWalletsUseCaseProvider);
  }

  public static MyAccountsViewModel newInstance(GetSavingWalletsUseCase getSavingWalletsUseCase) {
    return new MyAccountsViewModel(getSavingWalletsUseCase);
  }
}
