/*
 * Creates a service from a dispatch by combining the location, the user and the supported vehicle
 * type, then requesting the trip from the repository for the dispatch's service type. The returned
 * service is pushed as a real-time status, and creation success or failure is logged. A
 * Failure.Error with code 404 at any step is not passed on. The use case instead subscribes to the
 * trip's real-time updates and completes with that subscription's result.
 */
package app.ridestatus2

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import realtime2.RealTimeClient
import servicelogging.ServiceEventLogger
import servicelogging.ServiceRepositoryProvider
import transport.TransportType
import usecase.LocationUseCase
import user.repository.UserRepository
import vehicletype.GetSupportedVehicleTypeUseCase

class CreateServiceUseCase constructor(
        private val locationRefreshesUseCase: LocationUseCase,
        private val serviceRepositoryHelper: ServiceRepositoryProvider,
        private val serviceAnalyticsHelper: ServiceEventLogger,
        private val userRepository: UserRepository,
        private val realTimeStatusRepository: RealTimeClient,
        private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase
) {

    fun execute(params: CreateServiceParams): Completable {
        // Location and vehicle type each emit once, so zip yields at most one triple and
        // singleOrError turns it into a Single. If observeUser completes without emitting, the
        // Single fails with NoSuchElementException, which is not a 404 and is passed on.
        return Observables.zip(
                locationRefreshesUseCase.getLocation(Unit).toObservable(),
                userRepository.observeUser(),
                getSupportedVehicleTypeUseCase.execute(Unit).toObservable()
        ).singleOrError()
                .flatMap { (location, user, vehicleType) -> createService(params, location, user, vehicleType) }
                .ignoreElement()
                .onErrorResumeNext { recoverFromNotFound(params, it) }
    }

    private fun createService(
            params: CreateServiceParams,
            location: SbLocation,
            user: User,
            vehicleType: VehicleType
    ): Single<Service> {
        return serviceRepositoryHelper.getRepository(params.dispatch.serviceType)
                .requestTrip(params.dispatch.tripId, location, user, vehicleType, params.requestSource)
                .flatMap { save(it) }
                .doOnSuccess { onServiceCreated(it) }
                .doOnError { onCreateError(params, it) }
    }

    private fun save(service: Service): Single<Service> {
        // Pushes the status with a null first argument and, once the push completes, emits the
        // same service it was given.
        return realTimeStatusRepository.pushStatus(RealTimeStatus(null, service))
                .toSingleDefault(service)
    }

    private fun recoverFromNotFound(params: CreateServiceParams, throwable: Throwable): Completable {
        // Only a Failure.Error with code 404 is recovered. A code of 500 or any other Throwable
        // type is re-emitted through Completable.error.
        return if (throwable is Failure.Error && throwable.code == 404) {
            realTimeStatusRepository.subscribeToTrip(params.dispatch.tripId)
        } else Completable.error(throwable)
    }

    private fun onServiceCreated(service: Service) {
        serviceAnalyticsHelper.logServiceEvent(service)
    }

    private fun onCreateError(params: CreateServiceParams, throwable: Throwable) {
        serviceAnalyticsHelper.logDispatchFailure(throwable, params.dispatch)
    }
}

data class CreateServiceParams(val dispatch: ServiceDispatch, val requestSource: TransportType)
