/*
 * Dagger factory for BillDetailsViewModel. It keeps one Provider for each constructor argument. On
 * each get(), it asks every provider for a value and passes the seven values to newInstance in
 * constructor order, so each call builds a new view model. create() builds the factory from the
 * same providers for the component. newInstance also builds the model from dependencies supplied
 * directly, without a graph.
 */
package billdetails;

import app.provision.data.GetAgentCommissionUseCase;
import app.provision.data.GetWalletBalanceUseCase;
import bill.BillSubmitUseCase;
import bill.FetchBillUseCase;
import bill.ValidateCustomerRefUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import purchase.PurchaseCallback;
import wallet5.InteractorProvider;

public final class BillDetailsViewModelProvider implements Factory<BillDetailsViewModel> {
  private final Provider<BillSubmitUseCase> billSubmitUseCaseProvider;

  private final Provider<FetchBillUseCase> fetchBillUseCaseProvider;

  private final Provider<GetWalletBalanceUseCase> getWalletBalanceUseCaseProvider;

  private final Provider<InteractorProvider> interactorProvider;

  private final Provider<PurchaseCallback> purchaseCallbackProvider;

  private final Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider;

  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  /**
   * The providers are only stored here; none is asked for a value until get(), so dependencies are
   * resolved each time a view model is requested.
   */
  public BillDetailsViewModelProvider(Provider<BillSubmitUseCase> billSubmitUseCaseProvider, Provider<FetchBillUseCase> fetchBillUseCaseProvider, Provider<GetWalletBalanceUseCase> getWalletBalanceUseCaseProvider, Provider<InteractorProvider> interactorProvider, Provider<PurchaseCallback> purchaseCallbackProvider, Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider, Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    this.billSubmitUseCaseProvider = billSubmitUseCaseProvider;
    this.fetchBillUseCaseProvider = fetchBillUseCaseProvider;
    this.getWalletBalanceUseCaseProvider = getWalletBalanceUseCaseProvider;
    this.interactorProvider = interactorProvider;
    this.purchaseCallbackProvider = purchaseCallbackProvider;
    this.getAgentCommissionUseCaseProvider = getAgentCommissionUseCaseProvider;
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
  }

  @Override
  public BillDetailsViewModel get() {
    // A provider that yields a new object per call gives each view model its own instance of that
    // dependency.
    return newInstance(billSubmitUseCaseProvider.get(), fetchBillUseCaseProvider.get(), getWalletBalanceUseCaseProvider.get(), interactorProvider.get(), purchaseCallbackProvider.get(), getAgentCommissionUseCaseProvider.get(), validateCustomerRefUseCaseProvider.get());
  }

  public static BillDetailsViewModelProvider create(Provider<BillSubmitUseCase> billSubmitUseCaseProvider, Provider<FetchBillUseCase> fetchBillUseCaseProvider, Provider<GetWalletBalanceUseCase> getWalletBalanceUseCaseProvider, Provider<InteractorProvider> interactorProvider, Provider<PurchaseCallback> purchaseCallbackProvider, Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider, Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    return new BillDetailsViewModelProvider(billSubmitUseCaseProvider, fetchBillUseCaseProvider, getWalletBalanceUseCaseProvider, interactorProvider, purchaseCallbackProvider, getAgentCommissionUseCaseProvider, validateCustomerRefUseCaseProvider);
  }

  /**
   * Argument order must match BillDetailsViewModel's constructor; purchaseCallback becomes
   * communicationChannel, which submit notifies of success or failure.
   */
  public static BillDetailsViewModel newInstance(BillSubmitUseCase billSubmitUseCase, FetchBillUseCase fetchBillUseCase, GetWalletBalanceUseCase getWalletBalanceUseCase, InteractorProvider interactorProvider, PurchaseCallback purchaseCallback, GetAgentCommissionUseCase getAgentCommissionUseCase, ValidateCustomerRefUseCase validateCustomerRefUseCase) {
    return new BillDetailsViewModel(billSubmitUseCase, fetchBillUseCase, getWalletBalanceUseCase, interactorProvider, purchaseCallback, getAgentCommissionUseCase, validateCustomerRefUseCase);
  }
}
