package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The driver's position when the trip ends, sent under driver_location.
 */
data class EndTripDriverLocationPayload(
    @SerializedName("lat")
    private val latitude: Double,
    @SerializedName("lon")
    private val longitude: Double
)
