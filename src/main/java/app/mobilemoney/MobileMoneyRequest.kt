package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson mobile-money details with msisdn and institution, both nullable.
 */
data class MobileMoneyRequest(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("institution")
    val institution: String?
)
