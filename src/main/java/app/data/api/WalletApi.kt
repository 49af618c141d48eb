/*
 * Suspending wallet calls that create a top-up, list payment providers, fetch a wallet by id and
 * fetch a wallet summary.
 */
package app.data.api

import app.model4.TopUpNotification
import transactions.TopUpResult
import topup.model.MnoProvider
import topup.model.PendingTopUp2

interface WalletApi {

  /**
   * Only phone may be null, and amount is a whole Int rather than a decimal.
   */
  suspend fun createTopUp(
    currency: String,
    amount: Int,
    institution: String,
    phone: String?,
    walletId: String,
    subtype: String
  ): TopUpResult

  suspend fun getPaymentMethods(): List<MnoProvider>

  suspend fun getWallet(id: String): TopUpNotification

  suspend fun getWalletSummary(): PendingTopUp2

}
