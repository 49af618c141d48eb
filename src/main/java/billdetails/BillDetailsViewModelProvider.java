package billdetails;

import app.provision.data.GetAgentCommissionUseCase;
import app.provision.data.GetWalletBalanceUseCase;
import bill.BillSubmitUseCase;
import bill.FetchBillUseCase;
import bill.ValidateCustomerRefUseCase;
import jq.e_2;
import mq.a_2;
import purchase.PurchaseCallback;
import wallet5.InteractorProvider;

public final class BillDetailsViewModelProvider implements e_2<BillDetailsViewModel> {
  private final a_2<BillSubmitUseCase> billSubmitUseCaseProvider;

  private final a_2<FetchBillUseCase> fetchBillUseCaseProvider;

  private final a_2<GetWalletBalanceUseCase> getWalletBalanceUseCaseProvider;

  private final a_2<InteractorProvider> interactorProvider;

  private final a_2<PurchaseCallback> communicationChannelProvider;

  private final a_2<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider;

  private final a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  public BillDetailsViewModelProvider(a_2<BillSubmitUseCase> billSubmitUseCaseProvider, a_2<FetchBillUseCase> fetchBillUseCaseProvider, a_2<GetWalletBalanceUseCase> getWalletBalanceUseCaseProvider, a_2<InteractorProvider> interactorProvider, a_2<PurchaseCallback> communicationChannelProvider, a_2<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider, a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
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

  public static BillDetailsViewModelProvider create(a_2<BillSubmitUseCase> billSubmitUseCaseProvider, a_2<FetchBillUseCase> fetchBillUseCaseProvider, a_2<GetWalletBalanceUseCase> getWalletBalanceUseCaseProvider, a_2<InteractorProvider> interactorProvider, a_2<PurchaseCallback> communicationChannelProvider, a_2<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider, a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    return new BillDetailsViewModelProvider(billSubmitUseCaseProvider, fetchBillUseCaseProvider, getWalletBalanceUseCaseProvider, interactorProvider, communicationChannelProvider, getAgentCommissionUseCaseProvider, validateCustomerRefUseCaseProvider);
  }

  public static BillDetailsViewModel newInstance(BillSubmitUseCase billSubmitUseCase, FetchBillUseCase fetchBillUseCase, GetWalletBalanceUseCase getWalletBalanceUseCase, InteractorProvider interactorProvider, PurchaseCallback communicationChannel, GetAgentCommissionUseCase getAgentCommissionUseCase, ValidateCustomerRefUseCase validateCustomerRefUseCase) {
    return new BillDetailsViewModel(billSubmitUseCase, fetchBillUseCase, getWalletBalanceUseCase, interactorProvider, communicationChannel, getAgentCommissionUseCase, validateCustomerRefUseCase);
  }
}
