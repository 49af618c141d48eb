package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The point that partners are searched around.
 */
data class SearchPartnerLocationRequestPayload(
    @c_2("lat")
    val lat: Double,
    @c_2("lon")
    val lon: Double
)
