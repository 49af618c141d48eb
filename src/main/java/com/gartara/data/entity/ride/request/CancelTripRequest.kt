package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Flat form: id and reason sit side by side, and neither is optional.
 */
data class CancelTripRequest (
    @c_2("id")
    private val id: String,
    @c_2("reason")
    private val reason: String?
)
