/*
 * Backs ConfigRepository by sending the flag, visited and clear operations to the local data
 * source. Wallet questions go to the interactor, which is always asked for a remote wallet.
 */
package repository

import app.model4.UserWallet
import datasource.ConfigLocalDataSource
import kotlinx.coroutines.flow.Flow
import wallet5.InteractorProvider

class ConfigRepositoryImpl(
    private val configLocalDataSource: ConfigLocalDataSource,
    private val legacyBridgeManager: InteractorProvider
) : ConfigRepository {
    override suspend fun clearLocalConfig() {
        configLocalDataSource.clear()
    }

    override fun observeFlag(): Flow<Boolean?> {
        return configLocalDataSource.observe()
    }

    override suspend fun setFeatureVisited() {
        configLocalDataSource.setVisited()
    }

    override suspend fun getDefaultWallet(): UserWallet {
        // The !! throws a NullPointerException if the interactor returns no wallet.
        return legacyBridgeManager.interactor.getUserWallet(fromRemote = true)!!
    }

    override suspend fun isAmountAllowed(amount: Double): Boolean {
        // A null wallet or balance gives false. A balance equal to the amount passes, for example
        // 50.0 >= 50.0.
        return legacyBridgeManager.interactor.getUserWallet(
            true
        )?.balance?.let { it >= amount } ?: false
    }
}
