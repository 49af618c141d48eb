package repository

import app.model4.UserWallet
import datasource.ConfigLocalDataSource
import domain.ConfigRepository
import kotlinx.coroutines.flow.Flow
import wallet.WalletBridge

class ConfigRepositoryImpl(
    private val configLocalDataSource: ConfigLocalDataSource,
    private val legacyBridgeManager: WalletBridge
) : ConfigRepository {
    override suspend fun clearLocalConfig() {
        configLocalDataSource.clear()
    }

    override fun observeConfig(): Flow<Boolean?> {
        return configLocalDataSource.observe()
    }

    override suspend fun fetchConfigFromBridge(): UserWallet {
        return legacyBridgeManager.interactor.getUserWallet(refresh = true)
    }

    /**
     * Returns true when the refreshed balance is at least the amount, e.g. balance 500 and amount
     * 500 give true. A null balance gives false.
     */
    override suspend fun isLessThanWalletBalance(amount: Double): Boolean {
        return legacyBridgeManager.interactor.getUserWallet(
            true
        ).balance?.let { it >= amount } ?: false
    }
}
