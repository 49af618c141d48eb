/*
 * Holds a partner's address as read from JSON and copies it field by field into the domain
 * PartnerAddress. Every field is nullable, so a key that is absent passes through as null.
 */
package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.PartnerAddress
import com.google.gson.annotations.SerializedName

data class PartnerAddressResponse(
    @SerializedName("line1")
    private val line1: String?,
    @SerializedName("line2")
    private val line2: String?,
    @SerializedName("city")
    private val city: String?,
    @SerializedName("state")
    private val state: String?,
    @SerializedName("country")
    private val country: String?,
    @SerializedName("postal_code")
    private val postalCode: String?,
    @SerializedName("area")
    private val area: String?
) : ResponseObject<PartnerAddress> {
    override fun toDomainObject(): PartnerAddress {
        // The "postal_code" key is read into postalCode and handed on under the domain's
        // postal_code name. No field is trimmed, checked or given a default here.
        return PartnerAddress(
            line1 = line1,
            line2 = line2,
            city = city,
            state = state,
            country = country,
            postal_code = postalCode,
            area = area
        )
    }
}
