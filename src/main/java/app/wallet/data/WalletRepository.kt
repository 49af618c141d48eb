/*
 * Declares wallet operations for loading, updating, moving money and syncing; every member except
 * getWalletTypes is a suspend function, so callers must invoke them from a coroutine.
 */
package app.wallet.data

import android.net.Uri
import app.model4.UserWallet
import app.savings.wallet.GetOpeningBalanceResponse
import savings.AccountType
import savings.SavingsType
import savings.SavingsWallet

interface WalletRepository {

    suspend fun loadSummary(fromRemote: Boolean): UserWallet?

    suspend fun getSavingWallets(): List<SavingsWallet>

    suspend fun getWallets(): List<SavingsWallet>

    suspend fun deposit(wallet: SavingsWallet, amount: Long)

    /**
     * Every parameter after forWalletId defaults to null, so callers can name only the fields they
     * set; the second string of the returned pair may be null.
     */
    suspend fun updateWallet(forWalletId: String, name: String? = null, imageUri: Uri? = null, currentImageUrl: String? = null, amount: Int? = null, active: Boolean? = null): Pair<String, String?>

    suspend fun withdraw(wallet: SavingsWallet, amount: Long)

    suspend fun deleteWallet(walletId: String)

    suspend fun clearLocalData()

    suspend fun nuke()

    suspend fun isSyncPending(): Boolean

    suspend fun syncWallets()

    suspend fun getOpeningBalance(): GetOpeningBalanceResponse.GetOpeningBalanceResponseData?

    fun getWalletTypes(): List<AccountType>

    /**
     * Takes the amount as Int, while deposit and withdraw take Long.
     */
    suspend fun addAmountToType(type: SavingsType, addedAmount: Int): SavingsWallet
}
