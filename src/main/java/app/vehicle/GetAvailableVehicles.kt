/*
 * Fetches available vehicles directly from UserRepository; the Unit parameter carries nothing and
 * is ignored.
 */
package app.vehicle

import com.gartara.domain.entity.regestiration.AvailableVehicles
import io.reactivex.Single
import user.repository.UserRepository

class GetAvailableVehicles(private val userRepository: UserRepository){

    fun execute(params: Unit): Single<AvailableVehicles> {
        return userRepository.getAvailableVehicles()
    }

}
