package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the end position as a preformatted string; nothing here parses or validates it.
 */
data class EndLocationMetaData(
    @c_2("trip_ended_location")
    val trackableUpdatedLocation: String
)
