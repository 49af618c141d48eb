/*
 * Exposes an InteractorProvider as the host of a WalletProvider. provideServicesManager builds a
 * SavingsFeature from that provider, the context and CoreManager, and returns it as the
 * WalletComponent.
 */
package app.di3

import android.content.Context
import app.provision.injection.CoreManager
import savings.wiring.SavingsFeature
import wallet.WalletComponent
import wallet.WalletProvider
import wallet5.InteractorProvider

class ServicesModule {
    fun provideLegacyBridgeDependencies(legacyBridgeManager: InteractorProvider): WalletProvider {
        return object : WalletProvider {
            override val host: InteractorProvider
                get() = legacyBridgeManager
        }
    }

    fun provideServicesManager(
        context: Context,
        coreManager: CoreManager,
        dependencies: WalletProvider
    ): WalletComponent {
        return SavingsFeature(context, coreManager, dependencies)
    }
}
