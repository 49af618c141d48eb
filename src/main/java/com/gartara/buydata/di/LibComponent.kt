package com.gartara.buydata.di

import android.content.Context
import app.di4.NetworkComponent
import com.gartara.buydata.LibManager
import com.gartara.buydata_api.BuyDataDependencies

/**
 * The buy-data graph (DaggerLibComponent), built from the host's dependencies, the core network
 * component and the application context.
 */
interface LibComponent {
    fun inject(libManager: LibManager)

    interface Builder {
        fun dependencies(buyDataDependencies: BuyDataDependencies?): Builder
        fun core(component: NetworkComponent): Builder
        fun applicationContext(context: Context?): Builder
        fun build(): LibComponent
    }
}
