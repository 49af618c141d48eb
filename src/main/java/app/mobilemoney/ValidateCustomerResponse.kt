package app.mobilemoney

import com.google.gson.annotations.SerializedName
import model.Recipient

/**
 * A mobile-money number's holder as the customer check finds it: name, network and institution,
 * under "data".
 */
data class ValidateCustomerResponse(
    @SerializedName("data")
    val data: CustomerResponse
)

data class CustomerResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("network")
    val network: String?,
    @SerializedName("institution")
    val institution: String?
) {
    fun toRecipient(phone: String): Recipient = Recipient(name, phone, network, institution)
}
