package bills.loans.providers;

import app.billers.FetchItemsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoansProvidersListViewModelProvider implements Factory<LoansProvidersListViewModel> {
  private final Provider<FetchItemsUseCase> loansMerchantsUseCaseProvider;

  public LoansProvidersListViewModelProvider(Provider<FetchItemsUseCase> loansMerchantsUseCaseProvider) {
    this.loansMerchantsUseCaseProvider = loansMerchantsUseCaseProvider;
  }

  @Override
  public LoansProvidersListViewModel get() {
    return newInstance(loansMerchantsUseCaseProvider.get());
  }

  public static LoansProvidersListViewModelProvider create(Provider<FetchItemsUseCase> loansMerchantsUseCaseProvider) {
    return new LoansProvidersListViewModelProvider(loansMerchantsUseCaseProvider);
  }

  public static LoansProvidersListViewModel newInstance(FetchItemsUseCase loansMerchantsUseCase) {
    return new LoansProvidersListViewModel(loansMerchantsUseCase);
  }
}
