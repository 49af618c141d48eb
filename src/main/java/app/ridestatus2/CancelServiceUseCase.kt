/*
 * Cancels a service by reading the location and supported vehicle type together and calling
 * rejectTrip on the repository for the service's type. It then publishes a real-time status with
 * the returned service set to DRIVERCANCELLED. Success and failure of the rejection are each
 * logged through ServiceEventLogger. The status update starts only after rejectTrip succeeds. A
 * failure in location, vehicle type, rejection or status update ends the returned Completable with
 * that error.
 */
package app.ridestatus2

import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import realtimestatus.SetRealTimeStatusParams
import realtimestatus.UpdateStatusUseCase
import servicelogging.ServiceEventLogger
import servicelogging.ServiceRepositoryProvider
import transport.TransportType
import usecase.LocationUseCase
import vehicletype.GetSupportedVehicleTypeUseCase

class CancelServiceUseCase
constructor(
    private val locationRefreshesUseCase: LocationUseCase,
    private val supportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
    private val serviceRepositoryHelper: ServiceRepositoryProvider,
    private val setRealTimeStatusUseCase: UpdateStatusUseCase,
    private val serviceAnalyticsHelper: ServiceEventLogger
) {

    fun execute(params: CancelServiceParams): Completable {
        // Singles.zip waits for both sources, and if either fails, rejectTrip is never called and
        // nothing is logged.
        return Singles.zip(
                locationRefreshesUseCase.getLocation(Unit),
                supportedVehicleTypeUseCase.execute(Unit)
        )
                .flatMap { dispatchService(params, it) }
                .flatMapCompletable { setDriverCancelledStatus(it) }
    }

    private fun dispatchService(
            params: CancelServiceParams,
            locationAndType: Pair<SbLocation, VehicleType>
    ): Single<out Service> = serviceRepositoryHelper.getRepository(params.service.type)
            .rejectTrip(
                    params.service.tripId,
                    locationAndType.first,
                    locationAndType.second,
                    params.requestSource,
                    params.reason)
            .doOnSuccess { onServiceCancelled(it) }
            .doOnError { onCancelError(params, it) }

    // The status is built from the service that rejectTrip returned, not from params.service, with
    // withState applied for DRIVERCANCELLED and a null first RealTimeStatus argument.
    private fun setDriverCancelledStatus(service: Service): Completable =
            setRealTimeStatusUseCase.execute(
                    SetRealTimeStatusParams(
                            RealTimeStatus(null, service.withState(State.DRIVERCANCELLED))
                    )
            )

    private fun onServiceCancelled(service: Service) {
        serviceAnalyticsHelper.logServiceStatus(service)
    }

    private fun onCancelError(params: CancelServiceParams, throwable: Throwable) {
        serviceAnalyticsHelper.logServiceFailure(throwable, params.service)
    }

    // The reason is "N/A" when the caller gives none.
    data class CancelServiceParams(
            val service: Service,
            val requestSource: TransportType,
            val reason: String = "N/A"
    )
}
