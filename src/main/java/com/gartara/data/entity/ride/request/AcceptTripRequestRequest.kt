package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Trip id plus the driver's location, sent under driver_location.
 */
data class AcceptTripRequestRequest (
    @c_2("id")
    private val id: String,
    @c_2("driver_location")
    private val location: AcceptTripRequestLocationPayload
)
