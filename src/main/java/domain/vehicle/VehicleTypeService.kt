/*
 * Contract for reading the selected vehicle type, selecting one and refreshing, each exposed as an
 * Rx stream.
 */
package domain.vehicle

import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Single

interface VehicleTypeService
{
  fun getSelectedVehicleType(): Single<VehicleType>

  fun selectVehicleType(vehicleType: VehicleType): Completable

  fun refresh(): Completable
}
