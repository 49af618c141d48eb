/*
 * Bundles a service type, a vehicle type and a points-system flag into one value that compares by
 * content.
 */
package app.home2

import com.gartara.domain.entity.vehicletype.VehicleType
import servicetype.ServiceType

data class HomeUI(
    val serviceState: ServiceType,
    val vehicleType: VehicleType,
    val isPointsSystemEnabled: Boolean
)
