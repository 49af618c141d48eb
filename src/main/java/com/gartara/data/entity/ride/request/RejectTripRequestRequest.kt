package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The trip id alone, sent over the websocket when rejecting a trip request.
 */
data class RejectTripRequestRequest (
    @c_2("id")
    private val id: String
)
