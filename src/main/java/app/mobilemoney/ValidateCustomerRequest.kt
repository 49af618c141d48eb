package app.mobilemoney

import com.google.gson.annotations.SerializedName

/**
 * Gson body sending the phone number under the JSON key msisdn.
 */
data class ValidateCustomerRequest(
    @SerializedName("msisdn")
    val phone: String?
)
