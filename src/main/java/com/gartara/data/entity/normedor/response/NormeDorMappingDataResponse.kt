/*
 * Merges the bike and car mapping lists under the JSON key data into one flat list of
 * NormeDorVehicleMapping.
 */
package com.gartara.data.entity.normedor.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping

data class NormeDorMappingDataResponse(
    @SerializedName("data")
    private val data: NormeDorMappingListResponse
) : ResponseObject<List<NormeDorVehicleMapping>> {
    override fun toDomainObject(): List<NormeDorVehicleMapping> {
        // Bike entries come first, then car entries. Each list keeps its own order, and duplicates
        // are not removed.
        return data.bike.map { it.toDomainObject() } + data.car.map { it.toDomainObject() }
    }
}
