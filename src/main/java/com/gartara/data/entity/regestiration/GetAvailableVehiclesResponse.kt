/*
 * Parses the available vehicle makes and colours and maps them to AvailableVehicles. Makes are
 * ordered by priority, and colours are passed through unchanged.
 */
package com.gartara.data.entity.regestiration

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.regestiration.AvailableVehicles
import com.gartara.domain.entity.regestiration.AvailableVehicles.VehicleMake

data class GetAvailableVehiclesResponse(
    @SerializedName("makes")
    var makes: List<MakeResponse>,
    @SerializedName("colors")
    var colors: List<String>
) : ResponseObject<AvailableVehicles> {
    data class MakeResponse(
        @SerializedName("make")
        var make: String,
        @SerializedName("priority")
        var priority: Int?,
        @SerializedName("models")
        var models: List<String>
    )

    override fun toDomainObject(): AvailableVehicles {
        /**
         * A null priority becomes Int.MAX_VALUE, so those makes sort last. sortedBy is stable, so
         * priorities 2, null, 1, null come out as 1, 2, then both nulls in their original order.
         */
        return AvailableVehicles(makes.map {
            VehicleMake(
                it.make,
                it.priority ?: Int.MAX_VALUE,
                it.models
            )
        }.sortedBy { it.priority }, colors)
    }
}
