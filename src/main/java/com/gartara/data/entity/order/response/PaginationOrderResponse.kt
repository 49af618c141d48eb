package com.gartara.data.entity.order.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.Order
import java.text.ParseException

class PaginationOrderResponse : ResponseObject<PaginationObject<Order.OrderHistory>> {

    @SerializedName("data")
    private lateinit var data: List<OrderResponse>

    @SerializedName("meta")
    private lateinit var meta: PaginationMetaResponse


    /**
     * Entries are converted in order. A single entry that fails, through a ParseException or an
     * unknown service type, aborts the whole page.
     */
    @Throws(ParseException::class)
    override fun toDomainObject() = PaginationObject(
        list = data.map { it.toDomainObject() },
        meta = meta.toDomainObject()
    )
}
