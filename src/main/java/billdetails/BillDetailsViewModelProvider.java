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

  private final Provider<PurchaseCallback> communicationChannelProvider;

  private final Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider;

  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  public BillDetailsViewModelProvider(Provider<BillSubmitUseCase> billSubmitUseCaseProvider, Provider<FetchBillUseCase> fetchBillUseCaseProvider, Provider<GetWalletBalanceUseCase> getWalletBalanceUseCaseProvider, Provider<InteractorProvider> interactorProvider, Provider<PurchaseCallback> communicationChannelProvider, Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider, Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    this.billSubmitUseCaseProvider = billSubmitUseCaseProvider;
    this.fetchBillUseCaseProvider = fetchBillUseCaseProvider;
    this.getWalletBalanceUseCaseProvider = getWalletBalanceUseCaseProvider;
    this.interactorProvider = interactorProvider;
    this.communicationChannelProvider = communicationChannelProvider;
    this.getAgentCommissionUseCaseProvider = getAgentCommissionUseCaseProvider;
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
  }

  @Override
  public BillDetailsViewModel get() {
    return newInstance(billSubmitUseCaseProvider.get(), fetchBillUseCaseProvider.get(), getWalletBalanceUseCaseProvider.get(), interactorProvider.get(), communicationChannelProvider.get(), getAgentCommissionUseCaseProvider.get(), validateCustomerRefUseCaseProvider.get());
  }

  public static BillDetailsViewModelProvider create(Provider<BillSubmitUseCase> billSubmitUseCaseProvider, Provider<FetchBillUseCase> fetchBillUseCaseProvider, Provider<GetWalletBalanceUseCase> getWalletBalanceUseCaseProvider, Provider<InteractorProvider> interactorProvider, Provider<PurchaseCallback> communicationChannelProvider, Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider, Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    return new BillDetailsViewModelProvider(billSubmitUseCaseProvider, fetchBillUseCaseProvider, getWalletBalanceUseCaseProvider, interactorProvider, communicationChannelProvider, getAgentCommissionUseCaseProvider, validateCustomerRefUseCaseProvider);
  }

  public static BillDetailsViewModel newInstance(BillSubmitUseCase billSubmitUseCase, FetchBillUseCase fetchBillUseCase, GetWalletBalanceUseCase getWalletBalanceUseCase, InteractorProvider interactorProvider, PurchaseCallback communicationChannel, GetAgentCommissionUseCase getAgentCommissionUseCase, ValidateCustomerRefUseCase validateCustomerRefUseCase) {
    return new BillDetailsViewModel(billSubmitUseCase, fetchBillUseCase, getWalletBalanceUseCase, interactorProvider, communicationChannel, getAgentCommissionUseCase, validateCustomerRefUseCase);
  }
}
