package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson body naming a mobile-money destination, where type defaults to mobile_money and the details
 * sit under mobile_money.
 */
data class DestinationRequest(
    @SerializedName("type")
    val type: String? = "mobile_money",
    @SerializedName("mobile_money")
    val mobileMoneyRequest: MobileMoneyRequest?
)
