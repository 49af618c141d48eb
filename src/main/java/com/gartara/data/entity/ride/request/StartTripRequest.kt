package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are required, and the metadata carries the start location as a string.
 */
data class StartTripRequest(
    @c_2("id")
    val id: String,
    @c_2("driver_location")
    val driverLocation: StartTripDriverLocationPayload,
    @c_2("metadata")
    val startLocationMetaData: StartLocationMetaData
)
