package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The stop list is non-null here, but an empty list is still accepted.
 */
data class UpdateTripRequest(
    @c_2("id")
    val tripId: String,
    @c_2("stop_locations")
    val stopLocations: List<StopLocationPayload>
)
