package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * One stop of a trip, sent in the stop_locations list of update_trip.
 */
data class StopLocationPayload(
    @SerializedName("lat")
    private val latitude: Double,
    @SerializedName("lon")
    private val longitude: Double
)
