/*
 * Builds a ConfigurationRepositoryImpl for Dagger from a mobile money deposit config provider and
 * an InteractorProvider. create or the constructor keeps both javax.inject providers, and they are
 * read only inside get(), which hands the values to newInstance.
 */
package app.payment2;

import app.topup.MobileMoneyDepositConfigProvider;

import wallet5.InteractorProvider;

/**
 * Each get() builds a new ConfigurationRepositoryImpl, and neither provider is null-checked
 * before use.
 */
public final class GatewayFactory implements dagger.internal.Factory<ConfigurationRepositoryImpl> {
    private final javax.inject.Provider<MobileMoneyDepositConfigProvider> mobileMoneyDepositConfigProviderProvider;

    private final javax.inject.Provider<InteractorProvider> interactorProviderProvider;
  

    public GatewayFactory(javax.inject.Provider<MobileMoneyDepositConfigProvider> mobileMoneyDepositConfigProviderProvider, javax.inject.Provider<InteractorProvider> interactorProviderProvider) {
        this.mobileMoneyDepositConfigProviderProvider = mobileMoneyDepositConfigProviderProvider;
        this.interactorProviderProvider = interactorProviderProvider;
    }

    public static GatewayFactory create(javax.inject.Provider<MobileMoneyDepositConfigProvider> mobileMoneyDepositConfigProviderProvider, javax.inject.Provider<InteractorProvider> interactorProviderProvider) {
        return new GatewayFactory(mobileMoneyDepositConfigProviderProvider, interactorProviderProvider);
    }

    /**
     * accountProvider takes the deposit config, and interactorProviderProvider takes a plain
     * InteractorProvider value, not a provider; both go to the constructor in this order.
     */
    public static ConfigurationRepositoryImpl newInstance(MobileMoneyDepositConfigProvider accountProvider, InteractorProvider interactorProviderProvider) {
        return new ConfigurationRepositoryImpl(accountProvider, interactorProviderProvider);
    }

    @Override
    public ConfigurationRepositoryImpl get() {
        // The config provider is read first, then the interactor provider.
        return newInstance(mobileMoneyDepositConfigProviderProvider.get(), interactorProviderProvider.get());
    }   
}
