package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * One stop of a trip, sent in the stop_locations list of update_trip.
 */
data class StopLocationPayload(
    @c_2("lat")
    private val latitude: Double,
    @c_2("lon")
    private val longitude: Double
)
