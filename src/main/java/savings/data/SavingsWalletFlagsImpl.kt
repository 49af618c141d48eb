/*
 * Stores the savings-wallet flag as a boolean under one key in DataStoreManager, and reads it back
 * as the first value of the manager's boolean stream, with false passed as the fallback.
 */
package savings.data

import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.first

class SavingsWalletFlagsImpl(
    private val dataStoreManager: DataStoreManager,
) : SavingsWalletFlags {

    companion object {
        private const val KEY_HAS_SAVING_WALLETS = "has_saving_wallets"
    }

    override suspend fun removeHasSavingWallets() =
        dataStoreManager.remove(KEY_HAS_SAVING_WALLETS)

    override suspend fun setHasSavingWallets() =
        dataStoreManager.putBoolean(KEY_HAS_SAVING_WALLETS, true)

    override suspend fun hasSavingWallets() =
        dataStoreManager.getBoolean(KEY_HAS_SAVING_WALLETS, false).first()

    /**
     * Unlike removeHasSavingWallets, which names only this key, nuke calls the manager's clear
     * with no key.
     */
    override suspend fun nuke() {
        dataStoreManager.clear()
    }
}
