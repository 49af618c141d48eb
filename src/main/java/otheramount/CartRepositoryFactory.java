/*
 * Dagger factory whose get() resolves a GetBillsSummaryUseCase from localSource and an
 * InteractorProvider from config, then constructs a new view model from both. create() and the
 * constructor only store the two providers.
 */
package otheramount;

import app.provision.data.GetBillsSummaryUseCase;
import wallet5.InteractorProvider;

/**
 * Builds OtherAmountViewModel from a summary use case and an InteractorProvider.
 */
public final class CartRepositoryFactory implements dagger.internal.Factory<OtherAmountViewModel> {

    private final javax.inject.Provider<GetBillsSummaryUseCase> localSource;

    private final javax.inject.Provider<InteractorProvider> config;

    public CartRepositoryFactory(javax.inject.Provider<GetBillsSummaryUseCase> localSource, javax.inject.Provider<InteractorProvider> config) {
        this.localSource = localSource;
        this.config = config;
    }

    public static CartRepositoryFactory create(javax.inject.Provider<GetBillsSummaryUseCase> localSource, javax.inject.Provider<InteractorProvider> config) {
        return new CartRepositoryFactory(localSource, config);
    }

    public static OtherAmountViewModel newInstance(GetBillsSummaryUseCase getBillsSummaryUseCase, InteractorProvider interactorProvider) {
        return new OtherAmountViewModel(getBillsSummaryUseCase, interactorProvider);
    }

    @Override
    public OtherAmountViewModel get() {
        // Both providers are consulted on every call, so whether successive view models share the
        // use case or the InteractorProvider depends on how those bindings are scoped.
        return newInstance(localSource.get(), config.get());
    }
}
