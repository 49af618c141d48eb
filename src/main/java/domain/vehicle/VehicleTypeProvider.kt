/*
 * Lets the registry key an implementation by the vehicle type it serves.
 */
package domain.vehicle

import com.gartara.domain.entity.vehicletype.VehicleType

interface VehicleTypeProvider
{
  val vehicleType: VehicleType
}
