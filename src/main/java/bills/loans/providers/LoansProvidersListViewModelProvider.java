/*
 * Dagger factory for LoansProvidersListViewModel: get() asks the held provider for a
 * FetchItemsUseCase and passes it to newInstance, which constructs the view model, so each get()
 * call yields a new one. create() builds the factory from that provider.
 */
package bills.loans.providers;

import app.billers.FetchItemsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoansProvidersListViewModelProvider implements Factory<LoansProvidersListViewModel> {
  private final Provider<FetchItemsUseCase> fetchItemsUseCaseProvider;

  public LoansProvidersListViewModelProvider(Provider<FetchItemsUseCase> fetchItemsUseCaseProvider) {
    this.fetchItemsUseCaseProvider = fetchItemsUseCaseProvider;
  }

  @Override
  public LoansProvidersListViewModel get() {
    return newInstance(fetchItemsUseCaseProvider.get());
  }

  public static LoansProvidersListViewModelProvider create(Provider<FetchItemsUseCase> fetchItemsUseCaseProvider) {
    return new LoansProvidersListViewModelProvider(fetchItemsUseCaseProvider);
  }

  public static LoansProvidersListViewModel newInstance(FetchItemsUseCase fetchItemsUseCase) {
    return new LoansProvidersListViewModel(fetchItemsUseCase);
  }
}
