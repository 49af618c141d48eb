package com.gartara.domain.entity.normedor

/**
 * A data class containing the vehicle type configuration for different tier types.
 */
data class NormeDorVehicleMapping(
    val vehicleType: String,
    val vehicleSubType: String,
    val serviceType: String,
    val vehicleSubTypeIconUrl: String,
    val vehicleSubTypeDisplayPosition: String,
    val vehicleSubTypeDisplayName: String
)
