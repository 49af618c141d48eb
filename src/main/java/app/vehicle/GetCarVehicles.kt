/*
 * Returns the car vehicle details list from UserRepository.getVehicles unchanged; the Unit
 * parameter is ignored.
 */
package app.vehicle

import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import io.reactivex.Single
import user.repository.UserRepository

class GetCarVehicles(private val userRepository: UserRepository){

    fun execute(params: Unit): Single<List<CarVehicleDetails>> {
        return userRepository.getVehicles()
    }

}
