package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

/**
 * The point that partners are searched around.
 */
data class SearchPartnerLocationRequestPayload(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double
)
