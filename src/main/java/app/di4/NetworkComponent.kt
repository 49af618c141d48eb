/*
 * Exposes the network graph: four Retrofit instances, Gson, a log sink, the data store and
 * analytics, and it injects a CoreManager. Its builder needs CoreDependencies set before build
 * returns the component.
 */
package app.di4

import analytics.CompositeAnalytics
import app.datastore.DataStore
import app.injection2.LogSink
import app.provision.injection.CoreManager
import com.google.gson.Gson
import retrofit2.Retrofit

interface NetworkComponent {
    val primaryRetrofit: Retrofit

    val secondaryRetrofit: Retrofit

    val tertiaryRetrofit: Retrofit

    val quaternaryRetrofit: Retrofit

    fun inject(coreManager: CoreManager)

    val gson: Gson

    val environment: LogSink

    val dataStore: DataStore

    val analyticsProvider: CompositeAnalytics

    interface Builder {
        fun setCoreDependencies(coreDependencies: CoreDependencies): Builder
        fun build(): NetworkComponent
    }
}
