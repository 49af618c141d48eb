/*
 * Groups a trip id, the driver location and the start-location metadata, which Gson writes under
 * the id, driver_location and metadata keys.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class StartTripRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("driver_location")
    val driverLocation: StartTripDriverLocationPayload,
    @SerializedName("metadata")
    val startLocationMetaData: StartLocationMetaData
)
