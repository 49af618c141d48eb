package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper for a failed validation reply, where error is null when missing.
 */
data class ValidateCustomerFailedResponse(
    @SerializedName("error")
    var error: ValidateCustomerError? = null
)
