/*
 * Adapts a RideActionRepository to the TripService interface by forwarding each trip operation to
 * one of its calls and casting Single results to S. Several operations signal the shared
 * FenleTroNotifier once their call succeeds, and observeEvents exposes that notifier's stream. The
 * service field must be assigned before any operation is subscribed.
 */
package fenletro

import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import domain.api.TripService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.ride.request.RideActionRepository
import transport.TransportType

open class RideRepositoryImpl<S : Service>(private val generalFenleTroNotificator: FenleTroNotifier) :
    TripService<S> {

    /**
     * This is assigned from outside after construction. Using any forwarding method before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var service: RideActionRepository

    /**
     * Forwards to acceptRide and ignores vehicleType and requestSource. Under erasure the cast to
     * S is unchecked, so a mismatched result fails only where the value is used as its concrete
     * type.
     */
    override fun requestTrip(
        tripId: String,
        sbLocation: SbLocation,
        user: User,
        vehicleType: VehicleType,
        requestSource: TransportType
    ): Single<S> = service.acceptRide(tripId, sbLocation, user)
        .map { it as S }

    /**
     * fromAction defers the reset until subscription. The reset completes the notifier's current
     * stream, so existing observers must call observeEvents again.
     */
    override fun clearPending(): Completable = Completable.fromAction {
        generalFenleTroNotificator.reset()
    }

    override fun notifyArrival(
        rideId: Int,
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType
    ): Completable = service.rejectRide(rideId, sbLocation).doOnComplete {
        generalFenleTroNotificator.emit(Unit)
    }

    override fun observeEvents(): Observable<Unit> {
        return generalFenleTroNotificator.observe()
    }

    override fun requestTripRetry(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        requestSource: TransportType
    ): Single<S> = service.markDroppedOff(tripId, sbLocation)
        .map { it as S }
        .doOnSuccess {
            generalFenleTroNotificator.emit(Unit)
        }

    override fun cancelTrip(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        sendIgnoreEvent: Boolean
    ): Completable {
        // When sendIgnoreEvent is false the service is not called, yet the notifier still emits,
        // because doOnComplete wraps both branches.
        val completable = if (sendIgnoreEvent) {
            service.ignoreRide(tripId, sbLocation)
        } else {
            Completable.complete()
        }
        return completable.doOnComplete {
            generalFenleTroNotificator.emit(Unit)
        }
    }

    override fun requestScheduledTrip(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        requestSource: TransportType
    ): Single<S> = service.startRide(tripId, sbLocation)
        .map { it as S }

    override fun requestPooledTrip(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        requestSource: TransportType
    ): Single<S> = service.markArrived(tripId, sbLocation)
        .map { it as S }

    /**
     * Emits on each subscription without touching the service.
     */
    override fun resetTrip(): Completable = Completable.fromAction {
        generalFenleTroNotificator.emit(Unit)
    }

    override fun rejectTrip(
        tripId: String,
        sbLocation: SbLocation,
        vehicleType: VehicleType,
        requestSource: TransportType,
        reason: String,
    ): Single<S> = service.cancelRide(tripId, sbLocation)
        .map { it as S }.doOnSuccess {
            generalFenleTroNotificator.emit(Unit)
        }
}
