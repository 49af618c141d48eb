/*
 * Gson model of the vehicle-creation reply, carrying the new vehicle's id from "vehicle_id".
 */
package com.gartara.data.entity.regestiration

import com.google.gson.annotations.SerializedName

data class CreateVehicleResponse(
    @SerializedName("vehicle_id")
    var vehicleId: String
)
