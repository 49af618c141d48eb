package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The driver's position sent with an HTTP accept_ping, under driver_location.
 */
data class AcceptPingRequestLocation(
    @SerializedName("lat")
    private val latitude: Double,
    @SerializedName("lon")
    private val longitude: Double
)
