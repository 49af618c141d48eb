package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The driver's position sent with the ride actions of the drivers/trips API.
 */
data class LocationRequest(
    @c_2("lat")
    private val lat: Double,
    @c_2("lng")
    private val lng: Double,
    @c_2("heading")
    private val heading: Float
)
