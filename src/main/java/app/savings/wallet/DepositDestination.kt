/*
 * Deposit destination that names a wallet; its type defaults to wallet.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class DepositDestination(
    @SerializedName("type")
    val type: String? = "wallet",
    @SerializedName("wallet")
    val wallet: DepositWallet?,
)
