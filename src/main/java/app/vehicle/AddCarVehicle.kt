/*
 * Registers a car vehicle by passing the details held in Params to UserRepository.registerVehicle.
 * It returns the Single of the new vehicle ID without any transformation.
 */
package app.vehicle

import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import com.gartara.domain.entity.vehicle_details.CarVehicleID
import io.reactivex.Single
import user.repository.UserRepository

class AddCarVehicle(private val userRepository: UserRepository){

    fun addCarVehicle(params: Params): Single<CarVehicleID> {
        return userRepository.registerVehicle(request = params.carDetails)
    }

    data class Params(val carDetails: CarVehicleDetails)
}
