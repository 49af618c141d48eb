/*
 * Dagger factory that makes a new OtherAmountViewModel on each get(), passing it the
 * GetPurchaseDataUseCase drawn from its provider at that moment.
 */
package app.otheramount;

import airtime.purchase.GetPurchaseDataUseCase;

public final class ClientFactory implements dagger.internal.Factory<OtherAmountViewModel> {

    private final javax.inject.Provider<GetPurchaseDataUseCase> provider;

    public ClientFactory(javax.inject.Provider<GetPurchaseDataUseCase> provider) {
        this.provider = provider;
    }

    public static ClientFactory create(javax.inject.Provider<GetPurchaseDataUseCase> provider) {
        return new ClientFactory(provider);
    }

    public static OtherAmountViewModel newInstance(GetPurchaseDataUseCase getPurchaseDataUseCase) {
        return new OtherAmountViewModel(getPurchaseDataUseCase);
    }

    @Override
    public OtherAmountViewModel get() {
        // The provider is queried on every call, so whether view models share a use case depends
        // on how that provider is scoped.
        return newInstance(provider.get());
    }
}
