package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The driver's position when the trip starts, sent under driver_location.
 */
data class StartTripDriverLocationPayload(
    @c_2("lat")
    private val latitude: Double,
    @c_2("lon")
    private val longitude: Double
)
