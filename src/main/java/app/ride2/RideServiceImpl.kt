/*
 * Carries out trip actions for delivery (Send) services, sending each request over a socket or
 * over HTTP depending on TransportType. Every Single response is narrowed to Service.Send before
 * it reaches the caller. The SendUpdatesNotificator is shared with the RideRepositoryImpl base
 * class, and it is signalled after the reject and ignore calls complete. A trip-ending request
 * that fails with 404 can recover from the locally known service state.
 */
package app.ride2

import app.network4.TripService
import app.profile.RealTimeStatusStore
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import domain.api.DeliveryService
import io.reactivex.Completable
import io.reactivex.Single
import fenletro.RideRepositoryImpl
import transport.TransportType

/**
 * The same notificator instance is passed to the base class constructor and also used by
 * notifyIgnoredSent.
 */
class RideServiceImpl(
    private val sendUpdatesNotificator: SendUpdatesNotificator,
    private val realTimeStatusNotificator: RealTimeStatusStore,
    private val rideRemoteDataSource: TripService
) : RideRepositoryImpl<Service.Send>(sendUpdatesNotificator), DeliveryService {

    override fun requestTrip(
        tripId: String,
        sbLocation: SbLocation,
        user: User,
        vehicleType: VehicleType,
        requestSource: TransportType
    ): Single<Service.Send> {
        // Only the HTTP accept call receives the user; the socket variant sends just the trip id
        // and location.
        val response = when (requestSource) {
            TransportType.WS -> rideRemoteDataSource.acceptTripSocket(tripId, sbLocation)
            TransportType.HTTP -> rideRemoteDataSource.acceptTrip(tripId, sbLocation, user)
        }
        // A response that is not a Service.Send, including null, makes the map throw, so the
        // Single fails with ClassCastException.
        return response.map { it as? Service.Send ?: throw ClassCastException() }
    }

    override fun notifyArrival(
        rideId: Int,
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType
    ): Completable {
        // The notificator emits only after the reject call completes; an error skips the emission.
        return rideRemoteDataSource.rejectTrip(tripId)
            .doOnComplete { notifyIgnoredSent() }
    }

    override fun sendParcel(
        tripId: String,
        orderId: String,
        status: DropOffState,
        requestSource: TransportType
    ): Single<Service.Send> {
        val response = when (requestSource) {
            TransportType.WS -> rideRemoteDataSource.changeDropOffSocket(tripId, orderId, status)
            TransportType.HTTP -> rideRemoteDataSource.updateSendStopState(
                tripId,
                orderId,
                status
            )
        }
        return response.map { it as? Service.Send ?: throw ClassCastException() }
    }

    override fun requestTripRetry(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        requestSource: TransportType
    ): Single<Service.Send> {
        val response = when (requestSource) {
            TransportType.WS -> rideRemoteDataSource.endTripSocket(tripId, sbLocation)
            TransportType.HTTP -> rideRemoteDataSource.endTrip(tripId, sbLocation)
        }

        // The error handler also catches a ClassCastException from the cast above, but it recovers
        // only from a 404 Failure.Error.
        return response.map { it as? Service.Send ?: throw ClassCastException() }
            .onErrorResumeNext { throwable: Throwable -> handleNotFound(throwable) }
    }

    override fun cancelTrip(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        sendIgnoreEvent: Boolean
    ): Completable {
        // When sendIgnoreEvent is false, no network call is made, yet the completion still
        // triggers notifyIgnoredSent.
        val response = if (sendIgnoreEvent) {
           rideRemoteDataSource.ignoreTrip(tripId)
        } else {
            Completable.complete()
        }
        return response.doOnComplete { notifyIgnoredSent() }
    }

    override fun requestScheduledTrip(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        requestSource: TransportType
    ): Single<Service.Send> {
        val response = when (requestSource) {
            TransportType.WS -> rideRemoteDataSource.startTripSocket(tripId, sbLocation)
            TransportType.HTTP -> rideRemoteDataSource.startTrip(tripId, sbLocation)
        }
        return response.map { it as? Service.Send ?: throw ClassCastException() }
    }

    override fun requestPooledTrip(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        requestSource: TransportType
    ): Single<Service.Send> {
        val response = when (requestSource) {
            TransportType.WS -> rideRemoteDataSource.shareArrivalSocket(tripId, sbLocation)
            TransportType.HTTP -> rideRemoteDataSource.shareArrival(tripId, sbLocation)
        }
        return response.map { it as? Service.Send ?: throw ClassCastException() }
    }

    override fun rejectTrip(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        requestSource: TransportType,
        reason: String
    ): Single<Service.Send> {
        val response = when (requestSource) {
            TransportType.WS -> rideRemoteDataSource.cancelTripSocket(tripId, reason)
            TransportType.HTTP -> rideRemoteDataSource.cancelTrip(tripId, reason)
        }
        return response.map { it as? Service.Send ?: throw ClassCastException() }
    }

    private fun handleNotFound(throwable: Throwable): Single<Service.Send> =
        if (throwable is Failure.Error && throwable.code == 404) {
            val latestService = realTimeStatusNotificator.currentService()
            val droppedOff = latestService?.withState(State.DROPPEDOFF) as Service.Send?
            if (droppedOff != null) Single.just(droppedOff) else Single.error(throwable)
        } else {
            Single.error(throwable)
        }

    /**
     * Emits Unit purely as a change signal, without a payload.
     */
    private fun notifyIgnoredSent() {
        sendUpdatesNotificator.emit(Unit)
    }
}
