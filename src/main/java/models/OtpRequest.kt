package models

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /api/v1/verification_codes: the number that a code is sent to.
 */
data class OtpRequest(@SerializedName("verification_code") val params: Params) {
    data class Params(
        @SerializedName("phone_number") val phoneNumber: String,
        @SerializedName("country_code") val countryCode: String
    )
}
