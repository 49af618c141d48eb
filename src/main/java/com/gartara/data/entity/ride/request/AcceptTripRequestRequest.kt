/*
 * Request body that pairs a ride id with the driver's location, serialized under
 * "driver_location".
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AcceptTripRequestRequest (
    @SerializedName("id")
    private val id: String,
    @SerializedName("driver_location")
    private val location: AcceptTripRequestLocationPayload
)
