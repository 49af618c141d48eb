/*
 * Request body for a deposit, serialized under the JSON names in its annotations; channel, subtype
 * and notes have defaults, while currency, amount, destination and source must be given.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class DepositRequestBody(
    @SerializedName("channel") private val channel: String? = "app",
    @SerializedName("currency") private val currency: String?,
    @SerializedName("amount") private val amount: Long,
    @SerializedName("subtype") private val subtype: String? = "manual_regular_savings_deposit",
    @SerializedName("notes") private val notes: String? = "",
    @SerializedName("destination") private val destination: DepositDestination?,
    @SerializedName("source") private val source: DepositSource?,
)
