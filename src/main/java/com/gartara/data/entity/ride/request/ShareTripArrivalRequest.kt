package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the start and end requests, this one carries no metadata field.
 */
data class ShareTripArrivalRequest(
    @c_2("id")
    val id: String,
    @c_2("driver_location")
    val driverLocation: ShareTripArrivalDriverLocationPayload
)
