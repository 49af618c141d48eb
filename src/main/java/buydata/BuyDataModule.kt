/*
 * Builds the objects the buy-data feature needs from the host app. createDependencies wraps a
 * given InteractorProvider and communication channel in an anonymous BuyDataDependencies, and
 * createManager passes a Context, a CoreManager and such a dependencies object to
 * BuyDataManagerImpl. Callers therefore build the dependencies first and hand them to
 * createManager.
 */
package buydata

import android.content.Context
import com.gartara.buydata.api.BuyDataManagerImpl
import com.gartara.buydata_api.BuyDataAppCommunicationChannel
import com.gartara.buydata_api.BuyDataDependencies
import com.gartara.buydata_api.BuyDataManager
import com.gartara.buydata_api.domain.BuyDataConfig
import app.provision.injection.CoreManager
import wallet5.InteractorProvider

interface BuyDataModule {
    companion object Factory {
        fun createDependencies(
            legacyBridgeManager: InteractorProvider,
            communicationChannel: BuyDataAppCommunicationChannel
        ): BuyDataDependencies =
            object : BuyDataDependencies {
                override fun provideLegacyBridge(): InteractorProvider {
                    return legacyBridgeManager
                }

                override fun provideCommunicationChannel(): BuyDataAppCommunicationChannel {
                    return communicationChannel
                }

                // Returns a new BuyDataConfig on each call, always built from the same fixed
                // string.
                override fun provideConfig(): BuyDataConfig {
                    return BuyDataConfig(
                        "ConfirmWalletPin"
                    )
                }

            }

        fun createManager(
            context: Context,
            coreManger: CoreManager,
            dependencies: BuyDataDependencies
        ): BuyDataManager =
            BuyDataManagerImpl(context, coreManger, dependencies)
    }

}
