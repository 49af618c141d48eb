/*
 * Maps one partner entry from JSON to the domain Partner and passes the nested metadata and
 * address objects to their own response classes for conversion.
 */
package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.Partner
import com.google.gson.annotations.SerializedName

data class PartnerResponse(
    @SerializedName("id")
    private val id: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("is_active")
    private val isActive: Boolean,
    @SerializedName("image_url")
    private val image: String?,
    @SerializedName("phone_number")
    private val phoneNumber: String,
    @SerializedName("metadata")
    private val metadata: PartnerMetadataResponse?,
    @SerializedName("address")
    private val address: PartnerAddressResponse?
) : ResponseObject<Partner> {
    /**
     * metadata and address are optional. When either key is absent, the ?. call yields null rather
     * than an empty object. id, name, is_active and phone_number are typed as required.
     */
    override fun toDomainObject(): Partner {
        return Partner(
            id = id,
            name = name,
            image = image,
            isActive = isActive,
            phoneNumber = phoneNumber,
            metadata = metadata?.toDomainObject(),
            address = address?.toDomainObject()
        )
    }
}
