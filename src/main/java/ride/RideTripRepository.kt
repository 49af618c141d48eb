/*
 * Performs ride trip actions through a trip service, keeps a shared real-time status store
 * current, and listens on the realtime web socket for trip events. The request methods choose a
 * socket call or an HTTP call from the TransportType they receive, then cast the result to
 * Service.Ride. A cast to another Service type therefore fails the Single with ClassCastException.
 * Results that change the ride are written into the status store, while notifyArrival and
 * cancelTrip emit Unit through the notifier that is also passed to the base class. Incoming socket
 * events either update the store directly or go through notifyDispatch, which records where the
 * last ping came from.
 */
package ride

import app.network4.TripService
import app.profile.RealTimeStatusStore
import app.realtime.RealtimeEventListener
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.ride.response.TripIdentifierResponse
import com.gartara.data.entity.ride.response.TripRequestResponse
import com.gartara.data.entity.ride.response.TripResponsePayload
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.PingSource
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Single
import realtime.RealtimeWebSocketClient
import ride.api.RideRepository
import fenletro.RideRepositoryImpl
import transport.TransportType
import logging.AppLogger

class RideTripRepository(
  private val rideRemoteDatasource: TripService,
  private val realTimeStatusUpdatesNotificator: RealTimeStatusStore,
  private val fenleTroNotificator: FenleTroNotificatorImpl,
  webSocketManager : RealtimeWebSocketClient
) : RideRepositoryImpl<Service.Ride>(fenleTroNotificator), RideRepository, RealtimeEventListener {

  /**
   * Holds the last source recorded by notifyDispatch; it starts as UNKNOWN and is read through
   * pingSource.
   */
  private var lastPingSource: PingSource = PingSource.UNKNOWN

  /**
   * Registers for the same eight event names that onEvent switches on, so adding a case there
   * needs a matching registration here.
   */
  init {
    webSocketManager.addListener("trackable_pinged", this)
    webSocketManager.addListener("trip_cancelled_by_customer", this)
    webSocketManager.addListener("trip_aborted", this)
    webSocketManager.addListener("trip_ended", this)
    webSocketManager.addListener("trip_terminated", this)
    webSocketManager.addListener("bound_trip", this)
    webSocketManager.addListener("trip_cancelled", this)
    webSocketManager.addListener("trip_updated", this)
  }

  override fun requestTrip(tripId: String, sbLocation: SbLocation, user: User, vehicleType: VehicleType, requestSource: TransportType): Single<Service.Ride> {
    val single = when (requestSource) {
      // Only the HTTP accept call also sends the user.
      TransportType.WS -> rideRemoteDatasource.acceptTripSocket(tripId, sbLocation)
      TransportType.HTTP -> rideRemoteDatasource.acceptTrip(tripId, sbLocation, user)
    }
    return single
      .map { it as Service.Ride }
  }

  override val pingSource: PingSource
    get() = lastPingSource

  /**
   * The ride's stop locations are sent along with the current location.
   */
  override fun requestRide(ride: Service.Ride, sbLocation: SbLocation, vehicleType: VehicleType, requestSource: TransportType): Single<Service.Ride> {
    val single = when (requestSource) {
      TransportType.WS -> rideRemoteDatasource.updateTripSocket(ride.tripId, ride.stopLocations, sbLocation)
      TransportType.HTTP -> rideRemoteDatasource.addCarStop(ride.tripId, ride.stopLocations, sbLocation)
    }
    return single
      .map { it as Service.Ride }
      .doOnSuccess {
        // On success the returned ride becomes the store's current service, and any pending
        // dispatch is cleared.
        realTimeStatusUpdatesNotificator.updateStatus(RealTimeStatus(
          serviceDispatch = null,
          currentService = it
        ))
      }
  }

  override fun notifyArrival(rideId: Int, tripId: String, sbLocation: SbLocation, vehicleType: VehicleType): Completable {
    // Calls the service's rejectTrip with only the trip id and emits Unit once it completes;
    // rideId, location and vehicle type are not sent.
    return rideRemoteDatasource.rejectTrip(tripId)
      .doOnComplete {
        fenleTroNotificator.emit(Unit)
      }
  }

  /**
   * Fixed list of four reason labels, rebuilt on every read.
   */
  override val activeRideIds: List<String>
    get() = listOf(
      "Mechanical issue",
      "Customer’s number off",
      "Traffic issue",
      "Other"
    )

  override fun requestTripRetry(tripId: String, sbLocation: SbLocation, vehicleType: VehicleType, requestSource: TransportType) =
    when (requestSource) {
      TransportType.WS -> rideRemoteDatasource.endTripSocket(tripId, sbLocation)
      TransportType.HTTP -> rideRemoteDatasource.endTrip(tripId, sbLocation)
    }.map { it as Service.Ride }
      .onErrorResumeNext {
        // When ending the trip fails with a 404 Failure.Error, the store's current service is
        // marked DROPPEDOFF and returned as a success. For example, endTrip returns 404 while the
        // store holds ride R, so R is emitted in the DROPPEDOFF state. If the store has no current
        // service, the original error passes on.
        if (it is Failure.Error && it.code == 404) {
          return@onErrorResumeNext (realTimeStatusUpdatesNotificator.currentService()?.withState(State.DROPPEDOFF) as Service.Ride?)
            ?.let { ride -> Single.just(ride) } ?: Single.error(it)
        } else {
          return@onErrorResumeNext Single.error(it)
        }
      }

  override fun cancelTrip(tripId: String, sbLocation: SbLocation, vehicleType: VehicleType, sendIgnoreEvent: Boolean): Completable {
    // With sendIgnoreEvent false nothing is sent to the server. The empty Completable completes at
    // once, so the notifier still emits Unit.
    val completable = if (sendIgnoreEvent) {
      rideRemoteDatasource.ignoreTrip(tripId)
    } else {
      Completable.complete()
    }
    return completable
      .doOnComplete {
        fenleTroNotificator.emit(Unit)
      }
  }

  override fun rejectTrip(tripId: String, sbLocation: SbLocation, vehicleType: VehicleType, requestSource: TransportType, reason: String): Single<Service.Ride> {
    val single = when (requestSource) {
      // The reason text is passed unchanged to either cancel call.
      TransportType.WS -> rideRemoteDatasource.cancelTripSocket(tripId, reason)
      TransportType.HTTP -> rideRemoteDatasource.cancelTrip(tripId, reason)
    }
    return single.map { it as Service.Ride }
  }

  /**
   * Fixed list of nine reason labels, rebuilt on every read.
   */
  override val pendingRideIds: List<String>
    get() = listOf(
      "Customer’s number off",
      "Customer not picking the phone",
      "Excess customers",
      "Customer delaying to arrive",
      "No parking at location",
      "Overweight luggage",
      "Customer changed their mind",
      "Mechanical issue",
      "Other"
    )

  override fun notifyDispatch(dispatch: ServiceDispatch, notificationMessage: String?, source: PingSource) {
    // Hands the incoming source to notifyIfChanged with a callback that stores it as
    // lastPingSource.
    lastPingSource.notifyIfChanged(source) {
      lastPingSource = it
    }

    // While the store already holds a service, the new dispatch is voided on the server and not
    // shown. The call runs unobserved, and a failure is only logged.
    if (realTimeStatusUpdatesNotificator.hasService()){
      rideRemoteDatasource.voidPing(dispatch.tripId).subscribe({}, { AppLogger.log("Unable to void ping ${dispatch.tripId}: $it") })
    } else {
      // With no current service, the dispatch and its message become the store's status.
      realTimeStatusUpdatesNotificator.updateStatus(RealTimeStatus(
        serviceDispatch = dispatch,
        currentService = null,
        notificationMessage = notificationMessage
      ))
    }
  }

  override fun requestScheduledTrip(tripId: String, sbLocation: SbLocation, vehicleType: VehicleType, requestSource: TransportType): Single<Service.Ride> {
    val single = when (requestSource) {
      TransportType.WS -> rideRemoteDatasource.startTripSocket(tripId, sbLocation)
      TransportType.HTTP -> rideRemoteDatasource.startTrip(tripId, sbLocation)
    }
    return single.map { it as Service.Ride }
  }

  override fun onEvent(event: RealtimeEvent, eventName: String, topic: String) {

    // Each branch casts the message content to the payload type it expects, so a different payload
    // throws ClassCastException out of onEvent. An event that is not a Message is logged and
    // dropped.
    when (eventName) {
      "trip_aborted" -> {
        if (event is RealtimeEvent.Message<*>) {
          val content = event.content
          val tripId = (content as TripResponsePayload).trip.id
          // An aborted trip is both aborted and marked as cancelled by the passenger in the store,
          // in that order.
          realTimeStatusUpdatesNotificator.abortService(tripId)
          realTimeStatusUpdatesNotificator.cancelByPassenger(tripId)
        } else {
          AppLogger.log("Unable to cast $event to ${RealtimeEvent.Message::class.java}")
        }
      }

      "trip_cancelled_by_customer" -> {
        if (event is RealtimeEvent.Message<*>) {
          val content = event.content
          val tripId = (content as TripIdentifierResponse).tripId
          realTimeStatusUpdatesNotificator.cancelByPassenger(tripId)
        } else {
          AppLogger.log("Unable to cast $event to ${RealtimeEvent.Message::class.java}")
        }
      }

      "trackable_pinged" -> {
        if (event is RealtimeEvent.Message<*>) {
          val content = event.content
          val serviceDispatch = (content as TripRequestResponse).toDomainObject()
          // Socket pings take the same path as other dispatches, tagged with a WS source that
          // carries the trip id and with no notification message.
          notifyDispatch(serviceDispatch, null, PingSource.WS(serviceDispatch.tripId))
        } else {
          AppLogger.log("Unable to cast $event to ${RealtimeEvent.Message::class.java}")
        }
      }
      "trip_cancelled", "trip_ended", "trip_terminated", "bound_trip", "trip_updated" -> {
        if (event is RealtimeEvent.Message<*>) {
          val content = event.content
          val service = (content as TripResponsePayload).toDomainObject()
          realTimeStatusUpdatesNotificator.updateStatus(RealTimeStatus(
            serviceDispatch = null,
            currentService = service
          ))
        } else {
          AppLogger.log("Unable to cast $event to ${RealtimeEvent.Message::class.java}")
        }
      }
    }
  }

  override fun requestPooledTrip(tripId: String, sbLocation: SbLocation, vehicleType: VehicleType, requestSource: TransportType): Single<Service.Ride> {
    // Over WS the share-arrival socket call is used; over HTTP the plain share-arrival request is
    // used.
    val single = when (requestSource) {
      TransportType.WS -> rideRemoteDatasource.shareArrivalSocket(tripId, sbLocation)
      TransportType.HTTP -> rideRemoteDatasource.shareArrival(tripId, sbLocation)
    }
    return single.map { it as Service.Ride }
  }
}
