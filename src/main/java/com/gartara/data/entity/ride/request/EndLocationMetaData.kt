/*
 * Carries the trip-ended location string, which Gson serializes under the trip_ended_location key.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class EndLocationMetaData(
    @SerializedName("trip_ended_location")
    val trackableUpdatedLocation: String
)
