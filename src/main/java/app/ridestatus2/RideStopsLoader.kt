/*
 * Lists ride ids for a ride service based on its state, reading the repository only when each
 * subscriber subscribes. Any state other than ACCEPTED or ARRIVED gives an empty list.
 */
package app.ridestatus2

import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import io.reactivex.Single
import ride.api.RideRepository

class RideStopsLoader constructor(
        private val rideRepository: RideRepository
) {

    fun load(params: Params): Single<List<String>> {
        return Single.create {
            val rideStops = when (params.service.state) {
                State.ACCEPTED -> rideRepository.activeRideIds
                State.ARRIVED -> rideRepository.pendingRideIds
                else -> emptyList()
            }

            it.onSuccess(rideStops)
        }
    }

    data class Params(val service: Service.Ride)
}
