package app.core

import android.content.Context
import app.di4.NetworkComponent
import app.interactor.CoreProvider

/**
 * The airtime feature's graph, which AppDelegate builds once and injects itself from. (app.di's
 * AppComponent is the Application's own graph.)
 */
interface AirtimeComponent {
    fun inject(appDelegate: AppDelegate)

    interface Builder {
        fun applicationContext(context: Context): Builder
        fun coreProvider(coreComponent: NetworkComponent): Builder
        fun dependencies(dependencies: CoreProvider): Builder
        fun build(): AirtimeComponent
    }
}
