/*
 * Saves the chosen vehicle type through the vehicle type service. Parameters wraps the single type
 * to store.
 */
package vehicletype

import com.gartara.domain.entity.vehicletype.VehicleType
import domain.vehicle.VehicleTypeService
import io.reactivex.Completable

class SetSupportedVehicleTypeUseCase (
    private val repository: VehicleTypeService
) {

    fun execute(params: Parameters): Completable {
        return repository.selectVehicleType(params.vehicleType)
    }

    data class Parameters(val vehicleType: VehicleType)
}
