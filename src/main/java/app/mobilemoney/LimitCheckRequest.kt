package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson body carrying a network, phone number, account name and amount under their snake_case JSON
 * keys.
 */
data class LimitCheckRequest(
    @SerializedName("network")
    val network: String?,
    @SerializedName("phone_number")
    val phone: String?,
    @SerializedName("account_name")
    val accountName: String?,
    @SerializedName("amount")
    val amount: Double
)
