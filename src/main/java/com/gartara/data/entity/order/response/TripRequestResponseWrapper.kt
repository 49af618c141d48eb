package com.gartara.data.entity.order.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.Order

/**
 * Unwraps the page of trip requests from the "data" envelope and converts it unchanged.
 */
data class TripRequestResponseWrapper(
    @SerializedName("data") private val payload: PaginationTripRequestResponse
) : ResponseObject<PaginationObject<Order.TripRequest>> {

    override fun toDomainObject() = payload.toDomainObject()
}
