/*
 * Lets Dagger obtain LastUsedNumbersRepoImpl objects from a PayGateService provider; newInstance
 * calls the constructor directly with the fetched service.
 */
package app.payment2;

import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService;

/**
 * Its one provider is queried on every get(), and each call yields a new
 * LastUsedNumbersRepoImpl.
 */
public final class PayGateClientFactory implements dagger.internal.Factory<LastUsedNumbersRepoImpl> {
    private final javax.inject.Provider<PayGateService> serviceProvider;
  

    public PayGateClientFactory(javax.inject.Provider<PayGateService> serviceProvider) {
        // Stores the provider only; it is not read until get().
        this.serviceProvider = serviceProvider;
    }

    public static PayGateClientFactory create(javax.inject.Provider<PayGateService> serviceProvider) {
        return new PayGateClientFactory(serviceProvider);
    }

    /**
     * Callers that already hold a service can build the repository here without any provider.
     */
    public static LastUsedNumbersRepoImpl newInstance(PayGateService payGateService) {
        return new LastUsedNumbersRepoImpl(payGateService);
    }

    @Override
    public LastUsedNumbersRepoImpl get() {
        return newInstance(serviceProvider.get());
    }
}
