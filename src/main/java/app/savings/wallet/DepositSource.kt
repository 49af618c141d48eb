/*
 * Deposit source: a type, which defaults to "wallet", and the wallet it names.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class DepositSource(
    @SerializedName("type") private val type: String? = "wallet",
    @SerializedName("wallet") private val wallet: DepositWallet?,
)
