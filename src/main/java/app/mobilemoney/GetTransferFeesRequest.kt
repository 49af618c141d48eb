package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson body asking the fee for an amount, where reason defaults to to_mobile_money.
 */
data class GetTransferFeesRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("reason")
    val reason: String? = "to_mobile_money"
)
