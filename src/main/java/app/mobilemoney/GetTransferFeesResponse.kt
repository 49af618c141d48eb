package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * fee stays 0.0 when the JSON omits it, because the all-default constructor runs.
 */
data class GetTransferFeesResponse(
    @SerializedName("fee")
    var fee: Double = 0.0
)
