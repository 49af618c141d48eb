/*
 * Wallet creation request that pairs the wallet type and currency with optional automatic
 * transaction settings, which are null by default.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class CreateWalletRequest(
    @SerializedName("wallet")
    val wallet: CreateWalletRequestPayload?,
    @SerializedName("auto_transaction")
    val autoTransaction: AutoTransactionRequestPayload? = null
)
