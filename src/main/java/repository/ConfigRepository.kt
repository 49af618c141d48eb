package repository

import app.model4.UserWallet
import kotlinx.coroutines.flow.Flow

/** The wallet-to-mobile-money module's local flags and the wallet it reads through the legacy bridge. */
interface ConfigRepository {
    suspend fun clearLocalConfig()
    fun observeFlag(): Flow<Boolean?>
    suspend fun setFeatureVisited()
    suspend fun getDefaultWallet(): UserWallet
    suspend fun isAmountAllowed(amount: Double): Boolean
}
