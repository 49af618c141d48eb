package bills.customerref;

import app.provision.data.AmountRangesUseCase;
import bill.GetBillDetailsUseCase;
import bill.ValidateCustomerRefUseCase;
import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

public final class CustomerRefViewModelProvider implements e_2<CustomerRefViewModel> {
  private final a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  private final a_2<AmountRangesUseCase> amountRangesUseCaseProvider;

  private final a_2<GetBillDetailsUseCase> getRecentBillsUseCaseProvider;

  private final a_2<InteractorProvider> interactorProvider;

  public CustomerRefViewModelProvider(a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider, a_2<AmountRangesUseCase> amountRangesUseCaseProvider, a_2<GetBillDetailsUseCase> getRecentBillsUseCaseProvider, a_2<InteractorProvider> interactorProvider) {
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
    this.amountRangesUseCaseProvider = amountRangesUseCaseProvider;
    this.getRecentBillsUseCaseProvider = getRecentBillsUseCaseProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CustomerRefViewModel get() {
    return newInstance(validateCustomerRefUseCaseProvider.get(), amountRangesUseCaseProvider.get(), getRecentBillsUseCaseProvider.get(), interactorProvider.get());
  }

  public static CustomerRefViewModelProvider create(a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider, a_2<AmountRangesUseCase> amountRangesUseCaseProvider, a_2<GetBillDetailsUseCase> getRecentBillsUseCaseProvider, a_2<InteractorProvider> interactorProvider) {
    return new CustomerRefViewModelProvider(validateCustomerRefUseCaseProvider, amountRangesUseCaseProvider, getRecentBillsUseCaseProvider, interactorProvider);
  }

  public static CustomerRefViewModel newInstance(ValidateCustomerRefUseCase validateCustomerRefUseCase, AmountRangesUseCase amountRangesUseCase, GetBillDetailsUseCase getRecentBillsUseCase, InteractorProvider interactorProvider) {
    return new CustomerRefViewModel(validateCustomerRefUseCase, amountRangesUseCase, getRecentBillsUseCase, interactorProvider);
  }
}
