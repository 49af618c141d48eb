/*
 * Converts a page of trip-request JSON into a PaginationObject of Order.TripRequest. It maps each
 * entry in the order received and pairs the list with its converted metadata.
 */
package com.gartara.data.entity.order.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.Order

data class PaginationTripRequestResponse(
    @SerializedName("data") private val data: List<TripRequestResponse>,
    @SerializedName("meta") private val meta: TripRequestPaginationMetaResponse
) : ResponseObject<PaginationObject<Order.TripRequest>> {

    override fun toDomainObject() = PaginationObject(
        list = data.map { it.toDomainObject() },
        meta = meta.toDomainObject()
    )
}
