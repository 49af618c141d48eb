/*
 * Unwraps the server's "data" envelope around a page of partners and hands the mapping to the
 * payload, so callers get a HitsObject of Partner directly.
 */
package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.Partner
import com.google.gson.annotations.SerializedName

class PaginationPartnerResponse(
    @SerializedName("data")
    private val payload: PaginationPartnerResponsePayload
) : ResponseObject<HitsObject<Partner>> {
    override fun toDomainObject(): HitsObject<Partner> {
        return payload.toDomainObject()
    }
}
