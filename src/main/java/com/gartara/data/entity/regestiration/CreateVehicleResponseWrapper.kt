package com.gartara.data.entity.regestiration

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.vehicle_details.CarVehicleID
import com.google.gson.annotations.SerializedName

/**
 * Unwraps the "data" envelope around the created vehicle. If "data" is missing, conversion
 * throws.
 */
class CreateVehicleResponseWrapper : ResponseObject<CarVehicleID> {

    @SerializedName("data")
    private lateinit var data: CreateVehicleResponse

    override fun toDomainObject(): CarVehicleID = CarVehicleID(data.vehicleId)
}
