package com.gartara.wallet_interest.data

import android.content.Context
import app.datastore.DataStore
import app.datastore.DataStoreManagerImpl
import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService
import retrofit2.Retrofit

/**
 * The module's data bindings: its own DataStore file and the interest service on the Retrofit
 * that the graph hands in (the legacy client).
 */
abstract class DataModule {
    companion object {
        private const val DATA_STORE_NAME = "wallet_interest_datastore"

        fun provideDataStore(context: Context): DataStore =
            DataStoreManagerImpl(context, DATA_STORE_NAME)

        fun provideWalletInterestRetrofitService(retrofit: Retrofit): WalletInterestRemoteService =
            retrofit.create(WalletInterestRemoteService::class.java)
    }
}
