/*
 * Reads the currently selected vehicle type from the vehicle type service. The Unit parameter
 * carries nothing.
 */
package vehicletype

import com.gartara.domain.entity.vehicletype.VehicleType
import domain.vehicle.VehicleTypeService
import io.reactivex.Single

class GetSupportedVehicleTypeUseCase (
    private val repository: VehicleTypeService
) {

    fun execute(params: Unit): Single<VehicleType> {
        return repository.getSelectedVehicleType()
    }
}
