/*
 * Builds the vehicle-creation request body from CarVehicleDetails and nests it under the "vehicle"
 * key. Most fields are copied across unchanged. A null or empty owner email is replaced by
 * model.createTempEmail(). The seat count chooses the tier that is sent as subtype.
 */
package com.gartara.data.entity.regestiration

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails

data class CreateVehicleRequestWrapper(
    @SerializedName("vehicle")
    val vehicle: CreateVehicleRequest
) {
    companion object {

        fun fromVehicleDetails(model: CarVehicleDetails): CreateVehicleRequestWrapper {
            val make = model.make
            val carModel = model.model
            val color = model.color
            val licensePlateNumber = model.licensePlateNumber
            val ownerShipType = model.ownerShipType
            val ownerFirstName = model.ownerFirstName
            val ownerLastName = model.ownerLastName
            val ownerPhoneNumber = model.ownerPhoneNumber
            // Both a null and an empty email fall through to createTempEmail(), so the model's
            // null or empty email is never sent.
            val ownerEmail = model.ownerEmail?.let {
                if (!it.isNullOrEmpty()) {
                    it
                } else {
                    model.createTempEmail()
                }
            } ?: model.createTempEmail()

            val passengerSeatsCount = model.passengerSeatsCount
            // more than 5 passenger seats is beyond the standard tier
            val carClass = if (model.passengerSeatsCount > 5)
                TierType.XL else TierType.STANDARD
            // The tier's enum name is lowercased for subtype, so 7 seats sends "xl" and 5 seats
            // sends "standard".
            return CreateVehicleRequestWrapper(
                CreateVehicleRequest(
                    carClass.name.lowercase(),
                    make,
                    carModel,
                    color,
                    passengerSeatsCount,
                    licensePlateNumber,
                    ownerShipType,
                    ownerFirstName,
                    ownerLastName,
                    ownerPhoneNumber,
                    ownerEmail,
                )
            )
        }
    }

}
