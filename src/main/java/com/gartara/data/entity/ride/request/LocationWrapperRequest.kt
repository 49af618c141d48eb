package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Plain class with a private field, so it has no generated equals, copy or public getter.
 */
class LocationWrapperRequest(
    @c_2("location")
    private val location: LocationRequest
)
