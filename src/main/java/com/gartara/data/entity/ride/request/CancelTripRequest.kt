/*
 * Flat cancel body that keeps the id and a nullable reason at the top level, unlike
 * CancelTripHttpRequest.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class CancelTripRequest (
    @SerializedName("id")
    private val id: String,
    @SerializedName("reason")
    private val reason: String?
)
