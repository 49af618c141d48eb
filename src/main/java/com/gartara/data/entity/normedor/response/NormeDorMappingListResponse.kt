package com.gartara.data.entity.normedor.response

import com.google.gson.annotations.SerializedName

/**
 * Both lists are joined by NormeDorMappingDataResponse, bikes first, then cars.
 */
data class NormeDorMappingListResponse(
    @SerializedName("bike")
    val bike: List<NormeDorMappingResponse>,
    @SerializedName("car")
    val car: List<NormeDorMappingResponse>
)
