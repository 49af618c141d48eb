/*
 * Maps one page of partner results into a HitsObject by converting each hit to a Partner.
 */
package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.Partner
import com.google.gson.annotations.SerializedName

class PaginationPartnerResponsePayload(
    @SerializedName("hits")
    private val hits: List<PartnerResponse>,
    @SerializedName("total")
    private val total: Int
) : ResponseObject<HitsObject<Partner>> {
    /**
     * total is copied from the server rather than taken from hits.size, so a page of 10 hits can
     * carry a total of 57.
     */
    override fun toDomainObject(): HitsObject<Partner> {
        return HitsObject(
            list = hits.map { it.toDomainObject() },
            total = total
        )
    }
}
