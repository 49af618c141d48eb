/*
 * Holds an error body that Gson parses from message, errors and status_code. Any field that is
 * absent stays null.
 */
package network.result

import com.google.gson.annotations.SerializedName

data class FailedNetworkResponse(
    @SerializedName("message") var message: String?,
    @SerializedName("errors") var errors: List<String>?,
    @SerializedName("status_code") var statusCode: Int?
)
