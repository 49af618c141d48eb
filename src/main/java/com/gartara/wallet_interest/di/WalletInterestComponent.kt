/*
 * Dependency-injection contract for the wallet interest module. A Builder takes the network
 * component, module dependencies and application context and builds the component, which then
 * injects into LibManager.
 */
package com.gartara.wallet_interest.di

import android.content.Context
import app.di4.NetworkComponent
import com.gartara.wallet_interest.LibManager
import com.gartara.wallet_interest_api.WalletInterestDependencies

interface WalletInterestComponent {
    fun inject(libManager: LibManager)

    interface Builder {
        fun core(coreComponent: NetworkComponent): Builder
        fun dependencies(dependencies: WalletInterestDependencies): Builder
        fun applicationContext(context: Context): Builder
        fun build(): WalletInterestComponent
    }
}
