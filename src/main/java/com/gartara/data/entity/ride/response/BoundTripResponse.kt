package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.ride.Service

/**
 * The payload of the reply to the room join: the trip the driver is bound to, if any.
 */
data class BoundTripResponse(
    @SerializedName("response") val response: BoundTripPayload?
) {
    val service: Service?
        get() = response?.boundTrip?.toDomainObject()
}
