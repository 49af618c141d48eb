package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The location arrives preformatted as a string, and this class does not validate it.
 */
data class StartLocationMetaData(
    @c_2("trip_started_location")
    val trackableUpdatedLocation: String
)
