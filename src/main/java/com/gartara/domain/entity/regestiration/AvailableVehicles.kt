package com.gartara.domain.entity.regestiration

/**
 * The car makes a driver can register, each with its models, and the colours offered for any
 * make.
 */
data class AvailableVehicles(
    val makes: List<VehicleMake>,
    val colors: List<String>
) {

    data class VehicleMake(
        val makeName: String,
        val priority: Int,
        val modelsList: List<String>
    )
}
