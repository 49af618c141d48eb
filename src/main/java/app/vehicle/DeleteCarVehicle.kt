/*
 * Removes a vehicle by wrapping the string id from Params in a CarVehicleID and delegating to
 * UserRepository.removeVehicle.
 */
package app.vehicle

import com.gartara.domain.entity.vehicle_details.CarVehicleID
import io.reactivex.Completable
import user.repository.UserRepository

class DeleteCarVehicle(private val userRepository: UserRepository){

    fun execute(params: Params): Completable {
        return userRepository.removeVehicle(CarVehicleID(params.id))
    }

    data class Params(val id: String)
}
