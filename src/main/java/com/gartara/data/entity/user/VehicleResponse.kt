/*
 * Maps the current vehicle JSON into a domain Vehicle and turns the subtype string into a
 * TierType.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.user.Vehicle
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class VehicleResponse(
        @SerializedName(value = "vehicle_id")
        val id: String,

        @SerializedName(value = "make")
        val manufacturer: String,

        @SerializedName(value = "model")
        val model: String,

        @SerializedName(value = "colour")
        val color: String,

        @SerializedName(value = "registration_number")
        val registrationNumber: String,

        @SerializedName(value = "subtype")
        val subtype: String
) : ResponseObject<Vehicle> {

    override fun toDomainObject(): Vehicle {
        // valueOf never returns null, so the elvis fallback only applies after the catch returns
        // null. Any subtype that does not name a TierType constant, in any letter case, becomes
        // STANDARD.
        val dedicatedSubtype = try {
            TierType.valueOf(subtype.toUpperCase(Locale.ROOT))
        } catch (exception: Exception) {
            null
        } ?: TierType.STANDARD
        // The fields are passed by name, so their order here does not have to match the Vehicle
        // constructor.
        return Vehicle(
                manufacturer = manufacturer,
                model = model,
                color = color,
                registrationNumber = registrationNumber,
                subtype = dedicatedSubtype
        )
    }
}
