/*
 * Pairs a trip id with a non-null list of stop locations, which Gson writes under id and
 * stop_locations.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class UpdateTripRequest(
    @SerializedName("id")
    val tripId: String,
    @SerializedName("stop_locations")
    val stopLocations: List<StopLocationPayload>
)
