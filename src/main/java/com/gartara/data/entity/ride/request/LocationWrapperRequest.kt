/*
 * Wraps a LocationRequest so that Gson writes it under one location key.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

class LocationWrapperRequest(
    @SerializedName("location")
    private val location: LocationRequest
)
