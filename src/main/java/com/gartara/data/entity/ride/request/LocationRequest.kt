package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The driver's position sent with the ride actions of the drivers/trips API.
 */
data class LocationRequest(
    @SerializedName("lat")
    private val lat: Double,
    @SerializedName("lng")
    private val lng: Double,
    @SerializedName("heading")
    private val heading: Float
)
