package response

import com.google.gson.annotations.SerializedName

/**
 * The error body that the OTP calls fail with (models.ErrorResponse as JSON): meta.code is the
 * HTTP status.
 */
data class LastUsedNumbersResponse(@SerializedName("error") val meta: Meta? = null) {
    data class Meta(@SerializedName("status_code") val code: Int?)
}
