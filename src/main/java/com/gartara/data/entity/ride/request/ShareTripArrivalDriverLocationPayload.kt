package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The driver's position when arriving at the pickup, sent under driver_location.
 */
data class ShareTripArrivalDriverLocationPayload(
    @SerializedName("lat")
    private val latitude: Double,
    @SerializedName("lon")
    private val longitude: Double
)
