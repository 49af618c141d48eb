/*
 * Returns the repository for a given service type, so callers drive ride, send or food operations
 * through the shared TripService interface.
 */
package servicelogging

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service
import domain.api.DeliveryService
import domain.api.FoodService
import domain.api.TripService
import ride.api.RideRepository

class ServiceRepositoryProvider(
    private val rideRepository: RideRepository,
    private val sendRepository: DeliveryService,
    private val foodRepository: FoodService
) {
    fun getRepository(knownServiceTypes: KnownServiceTypes): TripService<out Service> {
        // There is no else, so every KnownServiceTypes value must map to a repository.
        return when (knownServiceTypes) {
            KnownServiceTypes.RIDE -> rideRepository
            KnownServiceTypes.SEND -> sendRepository
            KnownServiceTypes.FOOD -> foodRepository
        }
    }
}
