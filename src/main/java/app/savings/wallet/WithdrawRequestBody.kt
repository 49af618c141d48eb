/*
 * Body of a withdrawal transfer. The caller supplies the amount and currency, while channel,
 * subtype and notes have defaults, with notes empty. Source and destination both point at a
 * WithdrawWallet, which is identified by its oid.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class WithdrawRequestBody(
    @SerializedName("channel")
    val channel: String? = "app",
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("subtype")
    val subtype: String? = "manual_regular_savings_withdrawal",
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("destination")
    val destination: WithdrawDestination?,
    @SerializedName("source")
    val source: WithdrawSource?
)
