/*
 * Wallet data contract with suspend reads of wallets and user details that take a fromRemote
 * switch. It also provides limits and ranges per TransactionType, and top-up notifications that
 * are saved and then streamed through a Flow.
 */
package wallet5

import app.model4.TopUpNotification
import app.model4.TransactionType
import app.model4.UserDetails
import app.model4.UserWallet
import kotlinx.coroutines.flow.Flow

interface WalletInteractor {
  suspend fun getUserWallets(fromRemote: Boolean): List<UserWallet>

  /**
   * Nullable, and fromRemote defaults to false, unlike getUserWallets.
   */
  suspend fun getUserWallet(fromRemote: Boolean = false): UserWallet?

  fun observeUserWallet(): Flow<UserWallet>

  suspend fun getUserDetails(fromRemote: Boolean = false): UserDetails

  suspend fun getFeatureLimit(forFeature: TransactionType): Float

  suspend fun getFeatureRange(forFeature: TransactionType): List<Double>

  suspend fun saveTopUpNotification(topUpNotification: TopUpNotification)

  fun observeTopUpNotifications(): Flow<TopUpNotification>
}
