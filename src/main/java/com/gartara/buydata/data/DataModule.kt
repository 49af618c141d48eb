package com.gartara.buydata.data

import android.content.Context
import app.datastore.DataStore
import app.datastore.DataStoreManagerImpl
import com.gartara.buydata.data.remote.DataBundleRetrofitService
import com.gartara.buydata.data.remote.DenariusRetrofitService
import com.gartara.buydata.data.remote.InvoicingRetrofitService
import retrofit2.Retrofit

/**
 * The buy-data module's stores and services: its own DataStore file, the two paygate services on
 * the primary Retrofit and the Denarius service on the tertiary one (DaggerLibComponent).
 */
abstract class DataModule {
    companion object {
        fun provideDataStore(context: Context): DataStore =
            DataStoreManagerImpl(context, "buy_data_datastore")

        fun provideBundleRemoteService(retrofit: Retrofit): DataBundleRetrofitService =
            retrofit.create(DataBundleRetrofitService::class.java)

        fun providerInvoiceRemoteService(retrofit: Retrofit): InvoicingRetrofitService =
            retrofit.create(InvoicingRetrofitService::class.java)

        fun provideDenariusService(retrofit: Retrofit): DenariusRetrofitService =
            retrofit.create(DenariusRetrofitService::class.java)
    }
}
