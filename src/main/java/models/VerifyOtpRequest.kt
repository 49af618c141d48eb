package models

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /api/v1/verify_code: the number and the code that was typed.
 */
data class VerifyOtpRequest(@SerializedName("verification_code") val params: Params) {
    data class Params(
        @SerializedName("phone_number") val phoneNumber: String,
        @SerializedName("country_code") val countryCode: String,
        @SerializedName("code") val code: String
    )
}
