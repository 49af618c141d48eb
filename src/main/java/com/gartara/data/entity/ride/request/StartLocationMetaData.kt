/*
 * Carries the trip-started location string, which Gson serializes under the trip_started_location
 * key.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class StartLocationMetaData(
    @SerializedName("trip_started_location")
    val trackableUpdatedLocation: String
)
