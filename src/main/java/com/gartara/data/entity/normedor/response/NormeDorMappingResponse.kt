/*
 * Holds one vehicle mapping row that Gson parses and converts it to the domain
 * NormeDorVehicleMapping, turning each missing field into an empty string.
 */
package com.gartara.data.entity.normedor.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping

/**
 * All six fields are nullable strings, the display position among them, so an absent key or a JSON
 * null is still read.
 */
data class NormeDorMappingResponse(
    @SerializedName("vehicle_type")
    private val vehicleType: String?,
    @SerializedName("vehicle_sub_type")
    private val vehicleSubType: String?,
    @SerializedName("service_type")
    private val serviceType: String?,
    @SerializedName("vehicle_sub_type_icon_url")
    private val vehicleSubTypeIconUrl: String?,
    @SerializedName("vehicle_sub_type_display_position")
    private val vehicleSubTypeDisplayPosition: String?,
    @SerializedName("vehicle_sub_type_display_name")
    private val vehicleSubTypeDisplayName: String?
) : ResponseObject<NormeDorVehicleMapping> {
    override fun toDomainObject(): NormeDorVehicleMapping {
        // orEmpty maps null to an empty string, so none of the six domain fields is null. For
        // example, a row without vehicle_sub_type_icon_url gets an empty icon URL. The display
        // position stays text and is not parsed here.
        return NormeDorVehicleMapping(
            vehicleType = vehicleType.orEmpty(),
            vehicleSubType = vehicleSubType.orEmpty(),
            serviceType = serviceType.orEmpty(),
            vehicleSubTypeIconUrl = vehicleSubTypeIconUrl.orEmpty(),
            vehicleSubTypeDisplayPosition = vehicleSubTypeDisplayPosition.orEmpty(),
            vehicleSubTypeDisplayName = vehicleSubTypeDisplayName.orEmpty()
        )
    }
}
