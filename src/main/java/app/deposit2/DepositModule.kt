/*
 * Supplies the deposit dependencies as plain companion functions rather than through an annotated
 * module. Three of them build API interfaces from the given Retrofit instance, and one opens a
 * DataStore under a fixed store name.
 */
package app.deposit2

import android.content.Context
import app.datastore.DataStore
import app.datastore.DataStoreManagerImpl
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource
import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService
import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService
import retrofit2.Retrofit

interface DepositModule {

    companion object DepositProviders {

        /**
         * Retrofit.create builds a new proxy on every call, so callers that want one shared
         * instance must keep it themselves.
         */
        fun provideDenariusDatasource(retrofit: Retrofit): DenariusDatasource = retrofit.create(DenariusDatasource::class.java)

        fun provideRemoteService(retrofit: Retrofit): RemoteService = retrofit.create(RemoteService::class.java)

        fun providePayGateService(retrofit: Retrofit): PayGateService = retrofit.create(PayGateService::class.java)

        fun provideDepositDatastore(context: Context): DataStore = DataStoreManagerImpl(context, "MOBILE_MONEY_DEPOSIT_DATASTORE")

    }
}
