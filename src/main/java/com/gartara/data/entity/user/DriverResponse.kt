package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Driver
import com.gartara.domain.entity.user.Vehicle
import com.gartara.domain.entity.vehicletype.VehicleType
import com.google.gson.annotations.SerializedName
import java.util.Locale

class DriverResponse : ResponseObject<Driver> {

    @SerializedName("metadata")
    private var metadata: MetadataResponse? = null

    @SerializedName("sb_number")
    private var sbNumber: Any? = null

    @SerializedName("current_vehicle")
    private var vehicle: VehicleResponse? = null

    @SerializedName("vehicle_type")
    private lateinit var vehicleType: String

    /**
     * sb_number is declared Any?, so it accepts either a JSON string or a number. A number is
     * truncated to an Int before it becomes text, so 12345.0 gives "12345". Any other value gives
     * null.
     */
    override fun toDomainObject(): Driver {
        return Driver(
                sbNumber = when (val sbNumber = sbNumber) {
                    is String -> sbNumber.toString()
                    is Number -> sbNumber.toInt().toString()
                    else -> null
                },
                metadata = metadata?.toDomainObject(),
                vehicle = vehicle?.toDomainObject(),
                vehicleType = try {
                    // Upper-casing with Locale.ROOT makes the match case-insensitive. An unknown
                    // name, or a vehicleType that was never set, throws here and is caught, so the
                    // result is BIKE.
                    VehicleType.valueOf(vehicleType.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    VehicleType.BIKE
                }
        )
    }
}
