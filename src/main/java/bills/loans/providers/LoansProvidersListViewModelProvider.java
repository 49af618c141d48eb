package bills.loans.providers;

import app.billers.FetchItemsUseCase;
import jq.e_2;
import mq.a_2;

public final class LoansProvidersListViewModelProvider implements e_2<LoansProvidersListViewModel> {
  private final a_2<FetchItemsUseCase> loansMerchantsUseCaseProvider;

  public LoansProvidersListViewModelProvider(a_2<FetchItemsUseCase> loansMerchantsUseCaseProvider) {
    this.loansMerchantsUseCaseProvider = loansMerchantsUseCaseProvider;
  }

  @Override
  public LoansProvidersListViewModel get() {
    return newInstance(loansMerchantsUseCaseProvider.get());
  }

  public static LoansProvidersListViewModelProvider create(a_2<FetchItemsUseCase> loansMerchantsUseCaseProvider) {
    return new LoansProvidersListViewModelProvider(loansMerchantsUseCaseProvider);
  }

  public static LoansProvidersListViewModel newInstance(FetchItemsUseCase loansMerchantsUseCase) {
    return new LoansProvidersListViewModel(loansMerchantsUseCase);
  }
}
