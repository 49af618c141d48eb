/*
 * Cancels a dispatched ride and then clears the real-time status. execute pairs the current
 * location with the supported vehicle type, picks a repository by the ride's service type, cancels
 * the trip, pushes an empty RealTimeStatus, and logs success or failure to analytics. Nothing runs
 * until the returned Completable is subscribed.
 */
package app.ridestatus2

import app.analytics.EventReason
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.rxkotlin.Observables
import realtime2.RealTimeClient
import servicelogging.ServiceEventLogger
import servicelogging.ServiceRepositoryProvider
import usecase.LocationUseCase
import vehicletype.GetSupportedVehicleTypeUseCase

class ServiceRequestUseCase(
  private val getLocationRefreshesUseCase: LocationUseCase,
  private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
  private val realTimeStatusRepository: RealTimeClient,
  private val serviceRepositoryHelper: ServiceRepositoryProvider,
  private val serviceAnalyticsHelper: ServiceEventLogger
) {

  /**
   * zip pairs the first location with the first vehicle type; singleOrError then fails with
   * NoSuchElementException if no pair is produced and IllegalArgumentException if more than one
   * is.
   */
  fun execute(
    params: RideRequestParams
  ): Completable =
    Observables
      .zip(
        getLocationRefreshesUseCase
          .getLocation(Unit)
          .toObservable(),
        getSupportedVehicleTypeUseCase
          .execute(Unit)
          .toObservable()
      )
      .singleOrError()
      .flatMapCompletable(processRequest(params))

  private fun processRequest(
    params: RideRequestParams
  ) = { result: Pair<SbLocation, VehicleType> ->
    val location = result.first
    val vehicle = result.second

    val service = serviceRepositoryHelper.getRepository(params.ride.serviceType)
    val reason = params.reason
    val isManually = when (reason) {
      EventReason.NO_REASON, EventReason.DISMISS_NOTIFICATION_MANUAL -> false
      EventReason.DISMISS_NOTIFICATION_TIMEOUT, EventReason.CLOSE_INCOMING_SCREEN, EventReason.PING_EXPIRED -> true
    }

    service.cancelTrip(
      params.ride.tripId,
      location,
      vehicle,
      isManually
    )
      .andThen(realTimeStatusRepository.pushStatus(RealTimeStatus(null, null)))
      .doOnComplete {
        // Runs only after both the cancel and the status push have succeeded.
        reportSuccess(params)
      }
      .doOnError { error ->
        reportFailure(params, error)
      }
  }

  private fun reportSuccess(params: RideRequestParams) {
    serviceAnalyticsHelper.logDispatchDetailed(params.ride, params.reason)
  }

  private fun reportFailure(params: RideRequestParams, error: Throwable) {
    // InvalidRideState failures are not logged but still reach the subscriber, because doOnError
    // does not consume the error.
    if (error != Failure.InvalidRideState) {
      serviceAnalyticsHelper.logDispatchFailureDetailed(error, params.ride, params.reason)
    }
  }
}

data class RideRequestParams(val ride: ServiceDispatch, val reason: EventReason)
