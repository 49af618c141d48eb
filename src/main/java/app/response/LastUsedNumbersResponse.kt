package app.response

import com.google.gson.annotations.SerializedName

/**
 * The error body that the OTP request fails with (models.ErrorResponse as JSON): payload.statusCode
 * is the HTTP status.
 */
data class LastUsedNumbersResponse(@SerializedName("error") val payload: Payload? = null) {
    data class Payload(@SerializedName("status_code") val statusCode: Int?)
}
