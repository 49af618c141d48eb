/*
 * Generic trip lifecycle contract, typed by a Service subtype that each implementation returns
 * from its request calls. The request, scheduled, pooled, retry and reject calls all take a trip
 * id, location, vehicle type and request source, and emit the updated service as a Single.
 * Cancellation, arrival, pending clearing and reset only signal completion.
 */
package domain.api

import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import transport.TransportType

interface TripService<ServiceType : Service> {

    fun requestTrip(tripId: String, location: SbLocation, user: User, vehicleType: VehicleType,
                    requestSource: TransportType): Single<ServiceType>

    fun requestScheduledTrip(tripId: String, location: SbLocation, vehicleType: VehicleType,
                             requestSource: TransportType): Single<ServiceType>

    fun requestPooledTrip(tripId: String, location: SbLocation, vehicleType: VehicleType,
                          requestSource: TransportType): Single<ServiceType>

    fun requestTripRetry(tripId: String, location: SbLocation, vehicleType: VehicleType,
                         requestSource: TransportType): Single<ServiceType>

    fun rejectTrip(tripId: String, location: SbLocation, vehicleType: VehicleType,
                   requestSource: TransportType, reason: String): Single<ServiceType>

    fun cancelTrip(tripId: String, location: SbLocation, vehicleType: VehicleType,
                   sendIgnoreEvent: Boolean): Completable

    /**
     * Emits Unit, so subscribers learn only that something happened and must query elsewhere for
     * details.
     */
    fun observeEvents(): Observable<Unit>

    fun clearPending(): Completable

    /**
     * Arrival takes a numeric ride id alongside the String trip id.
     */
    fun notifyArrival(rideId: Int, tripId: String, location: SbLocation, vehicleType: VehicleType): Completable

    fun resetTrip(): Completable
}
