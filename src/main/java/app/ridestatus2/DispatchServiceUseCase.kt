/*
 * Reports arrival for a dispatched service by taking the location and supported vehicle type and
 * calling notifyArrival on the repository for the dispatch's service type. It retries until the
 * call succeeds or hits an error that stops the retry. Successful dispatches are logged as
 * dispatch events and failures as dispatch rejections. A final 404 is replaced by a subscription
 * to the trip's real-time updates instead of failing the Completable.
 */
package app.ridestatus2

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Observables
import realtime2.RealTimeClient
import servicelogging.ServiceEventLogger
import servicelogging.ServiceRepositoryProvider
import usecase.LocationUseCase
import vehicletype.GetSupportedVehicleTypeUseCase
import java.util.concurrent.TimeUnit

class DispatchServiceUseCase
constructor(
        private val locationRefreshesUseCase: LocationUseCase,
        private val supportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
        private val serviceRepositoryHelper: ServiceRepositoryProvider,
        private val serviceAnalyticsHelper: ServiceEventLogger,
        private val realTimeStatusRepository: RealTimeClient
) {

    fun execute(params: ServiceDispatch): Completable {
        // Both sources emit once, so zip yields at most one pair and singleOrError turns it into a
        // Single for flatMapCompletable.
        return Observables.zip(
                locationRefreshesUseCase.getLocation(Unit).toObservable(),
                supportedVehicleTypeUseCase.execute(Unit).toObservable()
        )
                .singleOrError()
                .flatMapCompletable { dispatchService(params, it.first, it.second) }
                .onErrorResumeNext { recoverFromNotFound(params, it) }
    }

    // Every failed attempt is logged here, and all errors except InvalidRideState and a 404
    // Failure.Error are retried every 2 seconds without limit. The later doOnError sees only
    // errors that end the retry.
    private fun dispatchService(params: ServiceDispatch, location: SbLocation, vehicleType: VehicleType) =
            serviceRepositoryHelper.getRepository(params.serviceType)
                    .notifyArrival(params.rideId, params.tripId, location, vehicleType)
                    .doOnError { onDispatchError(params, it) }
                    .retryWhen { t: Flowable<Throwable> ->
                        t.delay(2, TimeUnit.SECONDS)
                                .map {
                                    // Throwing inside map turns the retry signal into an error
                                    // that ends retryWhen with that throwable. Returning it as a
                                    // value is what makes retryWhen subscribe to notifyArrival
                                    // again after the delay.
                                    if (it is Failure.InvalidRideState || (it is Failure.Error && it.code == 404)) throw it
                                    else it
                                }
                    }
                    .doOnComplete { onDispatched(params) }
                    .doOnError { onErrorUnlessGoingToMoveToFailedState(params, it) }

    private fun onDispatchError(params: ServiceDispatch, throwable: Throwable) {
        serviceAnalyticsHelper.logDispatchRejection(throwable, params)
    }

    // Only errors that escape the retry reach this point: InvalidRideState, a 404 Failure.Error,
    // or failures from the location and vehicle-type sources.
    private fun recoverFromNotFound(params: ServiceDispatch, throwable: Throwable): Completable {
        // The trip subscription replaces the failure, so the caller's Completable ends with that
        // subscription's result.
        return if (throwable is Failure.Error && throwable.code == 404) {
            realTimeStatusRepository.subscribeToTrip(params.tripId)
        } else Completable.error(throwable)
    }

    private fun onDispatched(params: ServiceDispatch) {
        serviceAnalyticsHelper.logDispatchEvent(params)
    }

    private fun onErrorUnlessGoingToMoveToFailedState(params: ServiceDispatch, throwable: Throwable) {
        // Failure.InvalidRideState is already logged once by onDispatchError, so it is skipped
        // here. A terminal 404 is logged both by onDispatchError and again here.
        if (throwable != Failure.InvalidRideState) {
            serviceAnalyticsHelper.logDispatchRejection(throwable, params)
        }
    }
}
