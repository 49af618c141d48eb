/*
 * Dagger factory for CustomerRefViewModel. Each get() resolves the four providers and passes their
 * values to newInstance, which calls the constructor. Every call therefore builds a fresh view
 * model, and that view model's init starts loading the wallet straight away.
 */
package bills.customerref;

import app.provision.data.AmountRangesUseCase;
import bill.GetBillDetailsUseCase;
import bill.ValidateCustomerRefUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class CustomerRefViewModelProvider implements Factory<CustomerRefViewModel> {
  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  private final Provider<AmountRangesUseCase> amountRangesUseCaseProvider;

  /**
   * Its value becomes the view model's getRecentBillsUseCase, which loadRecentBills calls with the
   * wallet id and merchant.
   */
  private final Provider<GetBillDetailsUseCase> getRecentBillsUseCaseProvider;

  private final Provider<InteractorProvider> interactorProvider;

  public CustomerRefViewModelProvider(Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider, Provider<AmountRangesUseCase> amountRangesUseCaseProvider, Provider<GetBillDetailsUseCase> getRecentBillsUseCaseProvider, Provider<InteractorProvider> interactorProvider) {
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
    this.amountRangesUseCaseProvider = amountRangesUseCaseProvider;
    this.getRecentBillsUseCaseProvider = getRecentBillsUseCaseProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CustomerRefViewModel get() {
    return newInstance(validateCustomerRefUseCaseProvider.get(), amountRangesUseCaseProvider.get(), getRecentBillsUseCaseProvider.get(), interactorProvider.get());
  }

  public static CustomerRefViewModelProvider create(Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider, Provider<AmountRangesUseCase> amountRangesUseCaseProvider, Provider<GetBillDetailsUseCase> getRecentBillsUseCaseProvider, Provider<InteractorProvider> interactorProvider) {
    return new CustomerRefViewModelProvider(validateCustomerRefUseCaseProvider, amountRangesUseCaseProvider, getRecentBillsUseCaseProvider, interactorProvider);
  }

  /**
   * Argument order follows CustomerRefViewModel's constructor: validation, amount ranges, recent
   * bills, interactor provider.
   */
  public static CustomerRefViewModel newInstance(ValidateCustomerRefUseCase validateCustomerRefUseCase, AmountRangesUseCase amountRangesUseCase, GetBillDetailsUseCase getRecentBillsUseCase, InteractorProvider interactorProvider) {
    return new CustomerRefViewModel(validateCustomerRefUseCase, amountRangesUseCase, getRecentBillsUseCase, interactorProvider);
  }
}
