/*
 * Builds the savings data objects: a DataStore backed by DataStoreManagerImpl under a fixed store
 * name, and two Retrofit API proxies created from the Retrofit instance the caller passes in.
 */
package app.di7

import android.content.Context
import app.datastore.DataStore
import app.datastore.DataStoreManagerImpl
import com.gartara.savings.data.datasource.remote.HavildarApi
import com.gartara.savings.data.datasource.remote.SavingsApi
import retrofit2.Retrofit

interface DataModule {

    companion object {

        fun provideDataStore(context: Context): DataStore =
            DataStoreManagerImpl(context, "savings_datastore")

        fun provideHavildarApi(retrofit: Retrofit): HavildarApi =
            retrofit.create(HavildarApi::class.java)

        fun provideSavingsApi(retrofit: Retrofit): SavingsApi =
            retrofit.create(SavingsApi::class.java)
    }
}
