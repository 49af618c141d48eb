/*
 * Account metadata with two required string properties and an optional vehicle type that is
 * converted to VehicleType.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Metadata
import com.gartara.domain.entity.vehicletype.VehicleType
import com.google.gson.annotations.SerializedName
import java.util.Locale

class MetadataResponse : ResponseObject<Metadata> {

    @SerializedName("property1")
    private lateinit var property1: String

    @SerializedName("property2")
    private lateinit var property2: String

    @SerializedName("vehicle_type")
    private var vehicleType: String? = null

    override fun toDomainObject(): Metadata {
        return Metadata(
                property1,
                property2,
                vehicleType = try {
                    // A null vehicle_type makes !! throw NullPointerException, and an unknown name
                    // makes valueOf throw. Both are caught, so a missing, null or unrecognized
                    // value all yield BIKE.
                    VehicleType.valueOf(vehicleType!!.toUpperCase(Locale.ROOT))
                } catch (e:Exception) {
                    VehicleType.BIKE
                }
        )
    }
}
