/*
 * Moves a service to its next stage by taking the location and supported vehicle type and choosing
 * a repository request from the service's current state. It stores the returned service as a
 * real-time status before emitting it. Transition success and failure are logged. ServiceType is
 * applied only by an unchecked cast on the way out, so a type mismatch surfaces where the caller
 * uses the value, not inside this class.
 */
package app.ridestatus2

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import realtimestatus.SetRealTimeStatusParams
import realtimestatus.UpdateStatusUseCase
import transport.TransportType
import servicelogging.ServiceEventLogger
import servicelogging.ServiceRepositoryProvider
import usecase.LocationUseCase
import vehicletype.GetSupportedVehicleTypeUseCase

class RideStateServiceUseCase<ServiceType : Service>
constructor(
        private val locationRefreshesUseCase: LocationUseCase,
        private val supportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
        private val serviceRepositoryHelper: ServiceRepositoryProvider,
        private val setRealTimeStatusUseCase: UpdateStatusUseCase,
        private val serviceAnalyticsHelper: ServiceEventLogger
) {

    fun transitionService(params: ServiceSendRequest): Single<ServiceType> {
        return Singles.zip(
                locationRefreshesUseCase.getLocation(Unit),
                supportedVehicleTypeUseCase.execute(Unit)
        ).flatMap { transitionByState(params, it) }.flatMap { saveRealTimeStatus(it) }
    }

    private fun transitionByState(params: ServiceSendRequest, locationAndType: Pair<SbLocation, VehicleType>) =
            serviceRepositoryHelper.getRepository(params.service.type).run {
                // Any state other than ACCEPTED, ARRIVED or PICKEDUP, for example DRIVERCANCELLED,
                // yields Failure.NotSupportedState without calling the repository. The doOnError
                // below still logs it as a transition failure.
                when (params.service.state) {
                    State.ACCEPTED -> requestPooledTrip(
                            params.service.tripId, locationAndType.first, locationAndType.second, params.requestSource)
                    State.ARRIVED -> requestScheduledTrip(
                            params.service.tripId, locationAndType.first, locationAndType.second, params.requestSource)
                    State.PICKEDUP -> requestTripRetry(
                            params.service.tripId, locationAndType.first, locationAndType.second, params.requestSource)
                    else -> Single.error(Failure.NotSupportedState)
                }
            }
                    .doOnSuccess { onServiceTransitioned(it) }
                    .doOnError { onTransitionError(params, it) }

    private fun onServiceTransitioned(service: Service) {
        serviceAnalyticsHelper.reportServiceEvent(service)
    }

    private fun onTransitionError(params: ServiceSendRequest, throwable: Throwable) {
        serviceAnalyticsHelper.reportServiceFailure(throwable, params.service)
    }

    private fun saveRealTimeStatus(service: Service): Single<ServiceType> {
        // The status is written after the transition is logged as a success. A failed write then
        // fails the Single even though the success event has already been reported.
        return setRealTimeStatusUseCase.execute(SetRealTimeStatusParams(RealTimeStatus(null, service)))
                .toSingle { returnService(service) }
    }

    /**
     * Generic types are erased, so this cast checks nothing at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun returnService(service: Service): ServiceType = service as ServiceType
}

data class ServiceSendRequest(val service: Service, val requestSource: TransportType)
