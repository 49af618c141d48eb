/*
 * Sends the driver's ride actions (accept, arrive, start, drop-off, cancel, ignore and reject) to
 * the ride APIs, each with the current location in the request body. Every call goes through
 * modifySingle from BaseRemoteDataSource. Accept, ignore and reject pass their own error handler
 * from RideErrorHandler; the other actions call modifySingle without an errorHandler argument.
 * Ignore and reject return Completable because the Service in the response is dropped.
 */
package app.ride.request

import com.gartara.data.entity.ride.RideErrorHandler
import com.gartara.data.entity.ride.request.AcceptPingRequest
import com.gartara.data.entity.ride.request.LocationRequest
import com.gartara.data.entity.ride.request.LocationWrapperRequest
import com.gartara.data.repository.generalride.data.GeneralRideApi
import com.gartara.data.repository.ride.data.RejectRideApi
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.User
import io.reactivex.Completable
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class RideActionRepository(
    private val generalRideApi: GeneralRideApi,
    private val rejectRideApi: RejectRideApi,
    private val rideErrorHandler: RideErrorHandler
) : BaseRemoteDataSource() {

    /**
     * Builds the accept request from the current location and the driver's details
     */
    private fun buildAcceptPingRequest(sbLocation: SbLocation, user: User): AcceptPingRequest {
        // Accept is the only action that also says who is accepting, sending the driver's names,
        // phone number and sbNumber alongside the location.
        return AcceptPingRequest(
            location = LocationRequest(
                lat = sbLocation.latitude,
                lng = sbLocation.longitude,
                heading = sbLocation.accuracy
            ),
            firstName = user.firstName,
            lastName = user.lastName,
            phoneNumber = user.phoneNumber,
            sbNumber = user.sbNumber
        )
    }

    /**
     * Wraps the current location for the ride action requests
     */
    private fun buildLocationWrapperRequest(sbLocation: SbLocation): LocationWrapperRequest {
        // Both builders copy the same three SbLocation fields into LocationRequest, so any change
        // to how location is sent must be made in both.
        return LocationWrapperRequest(
            location = LocationRequest(
                lat = sbLocation.latitude,
                lng = sbLocation.longitude,
                heading = sbLocation.accuracy
            )
        )
    }

    fun acceptRide(tripId: String, sbLocation: SbLocation, user: User): Single<Service> =
        modifySingle(
            generalRideApi.accept(tripId, buildAcceptPingRequest(sbLocation, user)),
            errorHandler = rideErrorHandler.rideErrorAcceptingReasonHandler
        )

    fun markArrived(tripId: String, sbLocation: SbLocation): Single<Service> =
        modifySingle(generalRideApi.arrive(tripId, buildLocationWrapperRequest(sbLocation)))

    fun cancelRide(tripId: String, sbLocation: SbLocation): Single<Service> =
        modifySingle(generalRideApi.cancel(tripId, buildLocationWrapperRequest(sbLocation)))

    fun markDroppedOff(tripId: String, sbLocation: SbLocation): Single<Service> =
        modifySingle(
            generalRideApi.droppedOff(tripId, buildLocationWrapperRequest(sbLocation))
        )

    /**
     * ignoreElement drops the returned Service, keeping only completion or the error mapped by the
     * reject/ignore handler.
     */
    fun ignoreRide(tripId: String, sbLocation: SbLocation): Completable =
        modifySingle(
            generalRideApi.ignore(tripId, buildLocationWrapperRequest(sbLocation)),
            errorHandler = rideErrorHandler.rideErrorRejectIgnoreHandler
        )
        .ignoreElement()

    /**
     * Unlike the other actions, reject is keyed by an Int ride id and goes through RejectRideApi
     * instead of GeneralRideApi, though it uses the same error handler as ignoreRide.
     */
    fun rejectRide(rideId: Int, sbLocation: SbLocation): Completable =
        modifySingle(
            rejectRideApi.reject(rideId, buildLocationWrapperRequest(sbLocation)),
            errorHandler = rideErrorHandler.rideErrorRejectIgnoreHandler
        )
        .ignoreElement()

    fun startRide(tripId: String, sbLocation: SbLocation): Single<Service> =
        modifySingle(generalRideApi.start(tripId, buildLocationWrapperRequest(sbLocation)))
}
