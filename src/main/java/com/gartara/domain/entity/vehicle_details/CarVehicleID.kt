/*
 * Wraps a single vehicle id string in its own type.
 */
package com.gartara.domain.entity.vehicle_details

data class CarVehicleID(
    val vehicleId: String
)
