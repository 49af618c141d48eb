/*
 * Creates PaymentRepositoryImpl objects for Dagger from three dependencies: the mobile money
 * deposit config, a RemoteService and a DenariusDatasource. create and the constructor only store
 * their providers. get() reads all three and builds through newInstance, returning a fresh
 * repository on each call, with nothing cached in the factory.
 */
package app.payment2;

import app.topup.MobileMoneyDepositConfigProvider;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;
import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService;

public final class PaymentRepositoryFactory implements dagger.internal.Factory<PaymentRepositoryImpl> {
    private final javax.inject.Provider<MobileMoneyDepositConfigProvider> mobileMoneyDepositConfigProviderProvider;

    private final javax.inject.Provider<RemoteService> serviceProvider;

    private final javax.inject.Provider<DenariusDatasource> datasourceProvider;
  

    public PaymentRepositoryFactory(javax.inject.Provider<MobileMoneyDepositConfigProvider> mobileMoneyDepositConfigProviderProvider, javax.inject.Provider<RemoteService> serviceProvider, javax.inject.Provider<DenariusDatasource> datasourceProvider) {
        this.mobileMoneyDepositConfigProviderProvider = mobileMoneyDepositConfigProviderProvider;
        this.serviceProvider = serviceProvider;
        this.datasourceProvider = datasourceProvider;
    }

    public static PaymentRepositoryFactory create(javax.inject.Provider<MobileMoneyDepositConfigProvider> mobileMoneyDepositConfigProviderProvider, javax.inject.Provider<RemoteService> serviceProvider, javax.inject.Provider<DenariusDatasource> datasourceProvider) {
        return new PaymentRepositoryFactory(mobileMoneyDepositConfigProviderProvider, serviceProvider, datasourceProvider);
    }

    /**
     * Arguments reach the constructor in parameter order: config, service, datasource. All three
     * types differ, so a swapped argument fails to compile.
     */
    public static PaymentRepositoryImpl newInstance(MobileMoneyDepositConfigProvider mobileMoneyDepositConfigProvider, RemoteService service, DenariusDatasource datasource) {
        return new PaymentRepositoryImpl(mobileMoneyDepositConfigProvider, service, datasource);
    }

    @Override
    public PaymentRepositoryImpl get() {
        // Providers are read left to right; an exception from one stops the later ones from being
        // queried.
        return newInstance(mobileMoneyDepositConfigProviderProvider.get(), serviceProvider.get(), datasourceProvider.get());
    }   
  
}
