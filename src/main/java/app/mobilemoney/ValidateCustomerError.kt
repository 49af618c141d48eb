package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson error detail from a failed customer check, with reason, status and network each null when
 * absent.
 */
data class ValidateCustomerError(
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("network")
    var network: String? = null
)
