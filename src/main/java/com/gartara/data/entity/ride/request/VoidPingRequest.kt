package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The trip id alone, sent over the websocket when voiding a ping.
 */
data class VoidPingRequest (
    @SerializedName("id")
    private val id: String
)
