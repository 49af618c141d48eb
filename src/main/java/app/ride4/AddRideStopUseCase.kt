/*
 * Adds a stop to a ride by requesting the ride again through the ride repository with the current
 * location and supported vehicle type, then sends an analytics event. The location and vehicle
 * type are fetched together with Singles.zip, and the request runs only after both succeed. The
 * event is sent only when the request succeeds. An error at any step skips the later steps and
 * reaches the subscriber.
 */
package app.ride4

import analytics.CompositeAnalytics
import analytics4.RideEvents
import app.analytics.RideAnalyticsEvent
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import ride.api.RideRepository
import transport.TransportType
import usecase.LocationUseCase
import vehicletype.GetSupportedVehicleTypeUseCase

class AddRideStopUseCase(private val getLocationRefreshesUseCase: LocationUseCase, private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase, private val rideRepository: RideRepository, private val analyticsService: CompositeAnalytics) {

    data class AddRideStopParams(val ride: Service.Ride, val requestSource: TransportType)

    fun addRideStop(params: AddRideStopParams): Single<Service.Ride> {
        return Singles.zip(getLocationRefreshesUseCase.getLocation(Unit), getSupportedVehicleTypeUseCase.execute(Unit))
                .flatMap { createRideStop(params, it) }
    }

    private fun createRideStop(params: AddRideStopParams, pair: Pair<SbLocation, VehicleType>) = rideRepository.requestRide(params.ride, pair.first, pair.second, params.requestSource)
            .doOnSuccess { ride ->
                sendRideStopAnalytics(ride, pair.first)
            }

    private fun sendRideStopAnalytics(ride: Service.Ride, location: SbLocation) {
        // The coordinates are those fetched before the request, not any location held in the
        // returned ride.
        val event = RideEvents.rideOrderAddStop(RideAnalyticsEvent(ride, rideRepository.pingSource), location.latitude, location.longitude)
        analyticsService.trackEvent(event)
    }
}
