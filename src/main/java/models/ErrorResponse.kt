package models

import com.google.gson.annotations.SerializedName

/**
 * An error body of the Denarius API; the HTTP status is put into it before it is passed on.
 */
data class ErrorResponse(@SerializedName("error") val error: Error?) {
    class Error(
        @SerializedName("message") val message: String?,
        @SerializedName("status_code") private var statusCode: Int? = null
    ) {
        fun setStatusCode(statusCode: Int) {
            this.statusCode = statusCode
        }
    }
}
