package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * toLocation() converts this, taking the address as an argument.
 */
data class TripLocationResponse(
        @c_2("lat") val latitude: Double,
        @c_2("lon") val longitude: Double,
        @c_2("address") val address: String
)
