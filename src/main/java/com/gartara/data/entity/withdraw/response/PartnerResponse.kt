package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.Partner
import com.google.gson.annotations.SerializedName as c_2

data class PartnerResponse(
    @c_2("id")
    private val id: String,
    @c_2("name")
    private val name: String,
    @c_2("is_active")
    private val isActive: Boolean,
    @c_2("image_url")
    private val image: String?,
    @c_2("phone_number")
    private val phoneNumber: String,
    @c_2("metadata")
    private val metadata: PartnerMetadataResponse?,
    @c_2("address")
    private val address: PartnerAddressResponse?
) : ResponseObject<Partner> {
    /**
     * id, name, isActive and phoneNumber are declared non-null; metadata and address are optional,
     * and when absent Partner gets null rather than an empty object.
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
