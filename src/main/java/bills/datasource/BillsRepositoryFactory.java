/*
 * Dagger factory for PrireMexRemoteDataSource, which is built from three remote API interfaces:
 * MerchantsApi, BillsApi and BillsDenariusApi. The constructor and create() only keep the
 * providers. get() resolves them on each call and passes the results to newInstance, so each call
 * returns a new data source.
 */
package bills.datasource;

import com.gartara.bills_payments.data.source.remote.BillsApi;
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;
import com.gartara.bills_payments.data.source.remote.MerchantsApi;

public final class BillsRepositoryFactory implements dagger.internal.Factory<PrireMexRemoteDataSource> {

    private final javax.inject.Provider<MerchantsApi> merchantsApi;

    private final javax.inject.Provider<BillsApi> billsApi;

    private final javax.inject.Provider<BillsDenariusApi> billsDenariusApi;

    public BillsRepositoryFactory(javax.inject.Provider<MerchantsApi> merchantsApi, javax.inject.Provider<BillsApi> billsApi, javax.inject.Provider<BillsDenariusApi> billsDenariusApi) {
        this.merchantsApi = merchantsApi;
        this.billsApi = billsApi;
        this.billsDenariusApi = billsDenariusApi;
    }

    public static BillsRepositoryFactory create(javax.inject.Provider<MerchantsApi> merchantsApi, javax.inject.Provider<BillsApi> billsApi, javax.inject.Provider<BillsDenariusApi> billsDenariusApi) {
        return new BillsRepositoryFactory(merchantsApi, billsApi, billsDenariusApi);
    }

    /**
     * The argument order merchants, bills, denarius must match the PrireMexRemoteDataSource
     * constructor.
     */
    public static PrireMexRemoteDataSource newInstance(MerchantsApi merchantsApi, BillsApi billsApi, BillsDenariusApi billsDenariusApi) {
        return new PrireMexRemoteDataSource(merchantsApi, billsApi, billsDenariusApi);
    }

    @Override
    public PrireMexRemoteDataSource get() {
        // Since the three API types differ, passing them out of order would fail to compile rather
        // than swap services. Each provider is asked once per call.
        return newInstance(merchantsApi.get(), billsApi.get(), billsDenariusApi.get());
    }
}
