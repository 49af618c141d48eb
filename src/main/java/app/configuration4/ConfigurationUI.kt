/*
 * Bundles a vehicle type, a points-system flag and a country into one value.
 */
package app.configuration4

import com.gartara.domain.entity.configuration.Country
import com.gartara.domain.entity.vehicletype.VehicleType

data class ConfigurationUI(
  val vehicleType: VehicleType,
  val isPointsSystemEnabled: Boolean,
  val country: Country
)
