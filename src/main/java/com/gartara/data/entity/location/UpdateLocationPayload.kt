package com.gartara.data.entity.location

import com.google.gson.annotations.SerializedName

/**
 * The coordinates sent under "location" in trackable_updated.
 */
data class UpdateLocationPayload(
    @SerializedName("lat")
    private val latitude: Double,
    @SerializedName("lng")
    private val longitude: Double
)
