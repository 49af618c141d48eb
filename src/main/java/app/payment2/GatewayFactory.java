package app.payment2;

import app.topup.MobileMoneyDepositConfigProvider;

import wallet5.InteractorProvider;

/**
 * Each get() builds a new ConfigurationRepositoryImpl, and neither provider is null-checked
 * before use.
 */
public final class GatewayFactory implements dagger.internal.Factory<ConfigurationRepositoryImpl> {
    private final javax.inject.Provider<MobileMoneyDepositConfigProvider> clientProvider;

    private final javax.inject.Provider<InteractorProvider> configProvider;
  

    public GatewayFactory(javax.inject.Provider<MobileMoneyDepositConfigProvider> clientProvider, javax.inject.Provider<InteractorProvider> configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static GatewayFactory create(javax.inject.Provider<MobileMoneyDepositConfigProvider> clientProvider, javax.inject.Provider<InteractorProvider> configProvider) {
        return new GatewayFactory(clientProvider, configProvider);
    }

    /**
     * Parameter order matches the constructor: the deposit config provider first, then the
     * interactor provider.
     */
    public static ConfigurationRepositoryImpl newInstance(MobileMoneyDepositConfigProvider accountProvider, InteractorProvider configProvider) {
        return new ConfigurationRepositoryImpl(accountProvider, configProvider);
    }

    @Override
    public ConfigurationRepositoryImpl get() {
        return newInstance(clientProvider.get(), configProvider.get());
    }   
}
