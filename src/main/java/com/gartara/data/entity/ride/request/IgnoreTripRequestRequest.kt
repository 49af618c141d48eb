package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The trip id alone, sent over the websocket when ignoring a trip request.
 */
data class IgnoreTripRequestRequest (
    @SerializedName("id")
    private val id: String
)
