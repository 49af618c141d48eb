package app.injection3;

import app.provision.data.GetAgentCommissionUseCase;

import bill.GetBillUseCase;
import bill.CreateBillUseCase;
import bill.BillSubmitUseCase;

import wallet5.InteractorProvider;

/**
 * Each get() call builds a new LoanConfirmationViewModel from the current provider values.
 */
public final class ViewModelFactory implements dagger.internal.Factory<LoanConfirmationViewModel> {
    private final javax.inject.Provider<GetBillUseCase> sessionProvider;

    private final javax.inject.Provider<BillSubmitUseCase> userProvider;

    private final javax.inject.Provider<InteractorProvider> configProvider;

    private final javax.inject.Provider<CreateBillUseCase> settingsProvider;

    private final javax.inject.Provider<GetAgentCommissionUseCase> bankProvider;
  

    /**
     * Providers are stored without checks, so a null one fails only when get() runs.
     */
    public ViewModelFactory(javax.inject.Provider<GetBillUseCase> sessionProvider, javax.inject.Provider<BillSubmitUseCase> userProvider, javax.inject.Provider<InteractorProvider> configProvider, javax.inject.Provider<CreateBillUseCase> settingsProvider, javax.inject.Provider<GetAgentCommissionUseCase> bankProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.bankProvider = bankProvider;
    }

    public static ViewModelFactory create(javax.inject.Provider<GetBillUseCase> sessionProvider, javax.inject.Provider<BillSubmitUseCase> userProvider, javax.inject.Provider<InteractorProvider> legacyBridgeManagerProvider, javax.inject.Provider<CreateBillUseCase> settingsProvider, javax.inject.Provider<GetAgentCommissionUseCase> bankProvider) {
        return new ViewModelFactory(sessionProvider, userProvider, legacyBridgeManagerProvider, settingsProvider, bankProvider);
    }

    /**
     * Arguments pass straight through in constructor order, so callers already holding the five
     * dependencies need no providers.
     */
    public static LoanConfirmationViewModel newInstance(GetBillUseCase sessionManager, BillSubmitUseCase userManager, InteractorProvider legacyBridgeManager, CreateBillUseCase settingsManager, GetAgentCommissionUseCase getAgentCommissionUseCase) {
        return new LoanConfirmationViewModel(sessionManager, userManager, legacyBridgeManager, settingsManager, getAgentCommissionUseCase);
    }

    @Override
    public LoanConfirmationViewModel get() {
        // Every provider is asked for a value on each call, in argument order.
        return newInstance(sessionProvider.get(), userProvider.get(), configProvider.get(), settingsProvider.get(), bankProvider.get());
    }
}
