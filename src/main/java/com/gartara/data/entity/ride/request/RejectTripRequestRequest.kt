package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The trip id alone, sent over the websocket when rejecting a trip request.
 */
data class RejectTripRequestRequest (
    @SerializedName("id")
    private val id: String
)
