/*
 * Gson-mapped trip point holding coordinates and an address, converted by the toLocation
 * extension.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class TripLocationResponse(
        @SerializedName("lat") val latitude: Double,
        @SerializedName("lon") val longitude: Double,
        @SerializedName("address") val address: String
)
