/*
 * Wraps the InteractorProvider in WalletInterestDependencies and builds WalletInterestManagerImpl
 * from the context, CoreManager and those dependencies.
 */
package app.di3

import android.content.Context
import com.gartara.wallet_interest.api.WalletInterestManagerImpl
import com.gartara.wallet_interest_api.WalletInterestDependencies
import com.gartara.wallet_interest_api.WalletInterestManager
import app.provision.injection.CoreManager
import wallet5.InteractorProvider

class WalletInterestModule {
    fun provideWalletInterestDependencies(legacyBridgeManager: InteractorProvider): WalletInterestDependencies {
        return object : WalletInterestDependencies {
            override fun provideLegacyBridge(): InteractorProvider {
                return legacyBridgeManager
            }
        }
    }

    /**
     * The parameter order differs from the constructor's order, which puts core before
     * dependencies.
     */
    fun provideWalletInterestManager(
        context: Context,
        dependencies: WalletInterestDependencies,
        core: CoreManager
    ): WalletInterestManager {
        return WalletInterestManagerImpl(context, core, dependencies)
    }
}
