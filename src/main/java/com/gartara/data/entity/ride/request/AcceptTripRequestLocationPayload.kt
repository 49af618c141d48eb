package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The driver's position when accepting a trip request, sent under driver_location.
 */
data class AcceptTripRequestLocationPayload(
    @c_2("lat")
    private val latitude: Double,
    @c_2("lon")
    private val longitude: Double
)
