package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The driver's position when accepting a trip request, sent under driver_location.
 */
data class AcceptTripRequestLocationPayload(
    @SerializedName("lat")
    private val latitude: Double,
    @SerializedName("lon")
    private val longitude: Double
)
