/*
 * Supplies Dagger with LoanConfirmationViewModel instances built from five dependencies: bill
 * fetch, submit and create use cases, an InteractorProvider and an agent commission use case. The
 * constructor and create only keep the providers. get() reads each provider once and passes all
 * five values through newInstance to the constructor, with no setter injection, so each call
 * returns a new view model.
 */
package app.injection3;

import app.provision.data.GetAgentCommissionUseCase;

import bill.GetBillUseCase;
import bill.CreateBillUseCase;
import bill.BillSubmitUseCase;

import wallet5.InteractorProvider;

public final class ViewModelFactory implements dagger.internal.Factory<LoanConfirmationViewModel> {
    private final javax.inject.Provider<GetBillUseCase> getBillUseCaseProvider;

    private final javax.inject.Provider<BillSubmitUseCase> billSubmitUseCaseProvider;

    private final javax.inject.Provider<InteractorProvider> interactorProviderProvider;

    private final javax.inject.Provider<CreateBillUseCase> createBillUseCaseProvider;

    private final javax.inject.Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider;
  

    public ViewModelFactory(javax.inject.Provider<GetBillUseCase> getBillUseCaseProvider, javax.inject.Provider<BillSubmitUseCase> billSubmitUseCaseProvider, javax.inject.Provider<InteractorProvider> interactorProviderProvider, javax.inject.Provider<CreateBillUseCase> createBillUseCaseProvider, javax.inject.Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider) {
        this.getBillUseCaseProvider = getBillUseCaseProvider;
        this.billSubmitUseCaseProvider = billSubmitUseCaseProvider;
        this.interactorProviderProvider = interactorProviderProvider;
        this.createBillUseCaseProvider = createBillUseCaseProvider;
        this.getAgentCommissionUseCaseProvider = getAgentCommissionUseCaseProvider;
    }

    /**
     * The third parameter is named legacyBridgeManagerProvider here but is stored in
     * interactorProviderProvider; positions, not names, decide the wiring.
     */
    public static ViewModelFactory create(javax.inject.Provider<GetBillUseCase> getBillUseCaseProvider, javax.inject.Provider<BillSubmitUseCase> billSubmitUseCaseProvider, javax.inject.Provider<InteractorProvider> legacyBridgeManagerProvider, javax.inject.Provider<CreateBillUseCase> createBillUseCaseProvider, javax.inject.Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider) {
        return new ViewModelFactory(getBillUseCaseProvider, billSubmitUseCaseProvider, legacyBridgeManagerProvider, createBillUseCaseProvider, getAgentCommissionUseCaseProvider);
    }

    /**
     * The parameter names differ from their types (a GetBillUseCase arrives as sessionManager);
     * only position decides which value reaches which constructor slot.
     */
    public static LoanConfirmationViewModel newInstance(GetBillUseCase sessionManager, BillSubmitUseCase userManager, InteractorProvider legacyBridgeManager, CreateBillUseCase settingsManager, GetAgentCommissionUseCase getAgentCommissionUseCase) {
        return new LoanConfirmationViewModel(sessionManager, userManager, legacyBridgeManager, settingsManager, getAgentCommissionUseCase);
    }

    @Override
    public LoanConfirmationViewModel get() {
        // Providers are read in declaration order, so if one throws, the ones after it are not
        // queried.
        return newInstance(getBillUseCaseProvider.get(), billSubmitUseCaseProvider.get(), interactorProviderProvider.get(), createBillUseCaseProvider.get(), getAgentCommissionUseCaseProvider.get());
    }
}
