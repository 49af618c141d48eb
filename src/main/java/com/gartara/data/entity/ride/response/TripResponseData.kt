package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Service

/**
 * Unwraps the trip from the "data" envelope and converts it unchanged.
 */
data class TripResponseData(
    @SerializedName("data") private val trip: TripResponse
) : ResponseObject<Service> {

    override fun toDomainObject() = trip.toDomainObject()

}
