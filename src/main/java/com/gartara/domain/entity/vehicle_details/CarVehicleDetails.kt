/*
 * Holds a car's make, model, plate and owner details, and builds a placeholder owner email from
 * the owner's names.
 */
package com.gartara.domain.entity.vehicle_details

import failure.removeWhitespace

data class CarVehicleDetails(
    val ownerShipType: String,
    val make: String,
    val model: String,
    val color: String,
    val licensePlateNumber: String,
    val ownerPhoneNumber: String,
    val ownerFirstName: String,
    val ownerLastName: String,
    val passengerSeatsCount: Int = 4,
    val ownerEmail: String? = null,
    val id: String? = null,
    val isActiveVehicle: Boolean = false

) {
    fun createTempEmail() = "temp_${ownerFirstName.removeWhitespace()}_${ownerLastName.removeWhitespace()}@rideshare.example"
}
