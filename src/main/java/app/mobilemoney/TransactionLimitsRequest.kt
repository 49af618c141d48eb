package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson body asking for limits, with an optional phone number and reason defaulting to
 * to_mobile_money.
 */
data class TransactionLimitsRequest(
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("reason")
    val reason: String? = "to_mobile_money"
)
