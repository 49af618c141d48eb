/*
 * Returns the user wallets from the provider's interactor, calling getUserWallets with true, as
 * the performance interactor source.
 */
package app.legacy

import app.model4.UserWallet
import wallet5.InteractorProvider

class LegacyInteractorSource(private val legacyBridgeManager: InteractorProvider) :
    PerformanceInteractorSource {
    override suspend fun loadInteractors(): List<UserWallet> =
        legacyBridgeManager.interactor.getUserWallets(true)

}
