package network.result

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle each one being missing.
 */
data class FailedNetworkResponse(
    @c_2("message") var message: String?,
    @c_2("errors") var errors: List<String>?,
    @c_2("status_code") var statusCode: Int?
)
