/*
 * Pairs a trip id with the arrival location payload, which Gson writes under id and
 * driver_location.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class ShareTripArrivalRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("driver_location")
    val driverLocation: ShareTripArrivalDriverLocationPayload
)
