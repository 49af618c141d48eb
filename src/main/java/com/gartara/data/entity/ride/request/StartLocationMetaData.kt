package com.gartara.data.entity.ride.request

import o8.c_2

/**
 * The location arrives preformatted as a string, and this class does not validate it.
 */
data class StartLocationMetaData(
    @c_2("trip_started_location")
    val trackableUpdatedLocation: String
)
