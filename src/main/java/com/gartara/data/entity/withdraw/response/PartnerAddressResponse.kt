package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.PartnerAddress
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every address field is nullable and copied unchanged; nothing is trimmed, defaulted or
 * validated, so missing parts reach PartnerAddress as they are.
 */
data class PartnerAddressResponse(
    @c_2("line1")
    private val line1: String?,
    @c_2("line2")
    private val line2: String?,
    @c_2("city")
    private val city: String?,
    @c_2("state")
    private val state: String?,
    @c_2("country")
    private val country: String?,
    @c_2("postal_code")
    private val postalCode: String?,
    @c_2("area")
    private val area: String?
) : ResponseObject<PartnerAddress> {
    override fun toDomainObject(): PartnerAddress {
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
