package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Service

/**
 * Gson reads the trip from "response", "trip" or "action". If several are present, the last one
 * read wins.
 */
data class TripResponsePayload(
    @SerializedName(
        value = "response",
        alternate = ["trip", "action"]
    ) val trip: TripResponse
) : ResponseObject<Service> {

    override fun toDomainObject() = trip.toDomainObject()

}
