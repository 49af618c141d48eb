package app.network4

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.gartara.data.entity.ride.request.AcceptPingHttpRequest
import com.gartara.data.entity.ride.request.AcceptTripRequestLocationPayload
import com.gartara.data.entity.ride.request.AcceptTripRequestRequest
import com.gartara.data.entity.ride.request.CancelTripHttpRequest
import com.gartara.data.entity.ride.request.CancelTripRequest
import com.gartara.data.entity.ride.request.ChangeDropOffRequestPayload
import com.gartara.data.entity.ride.request.EndLocationMetaData
import com.gartara.data.entity.ride.request.EndTripDriverLocationPayload
import com.gartara.data.entity.ride.request.EndTripHttpRequest
import com.gartara.data.entity.ride.request.EndTripRequest
import com.gartara.data.entity.ride.request.IgnoreTripRequestRequest
import com.gartara.data.entity.ride.request.RejectTripRequestRequest
import com.gartara.data.entity.ride.request.ShareTripArrivalDriverLocationPayload
import com.gartara.data.entity.ride.request.ShareTripArrivalHTTPRequest
import com.gartara.data.entity.ride.request.ShareTripArrivalRequest
import com.gartara.data.entity.ride.request.StartLocationMetaData
import com.gartara.data.entity.ride.request.StartTripDriverLocationPayload
import com.gartara.data.entity.ride.request.StartTripHttpRequest
import com.gartara.data.entity.ride.request.StartTripRequest
import com.gartara.data.entity.ride.request.StopLocationPayload
import com.gartara.data.entity.ride.request.UpdateTripHttpRequest
import com.gartara.data.entity.ride.request.UpdateTripRequest
import com.gartara.data.entity.ride.request.VoidPingRequest
import com.gartara.data.entity.ride.response.TripResponsePayload
import com.gartara.data.repository.atlax.data.AtlaxApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.Location
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.User
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import realtime.BaseRemoteDataSource
import realtime.FailureMapper
import realtime.RealtimeWebSocketClient
import java.util.concurrent.TimeUnit

class TripService(
    private val webSocketManager: RealtimeWebSocketClient,
    private val atlaxApi: com.gartara.data.repository.atlax.data.AtlaxApi
) : BaseRemoteDataSource() {

    private val timeoutSeconds = 10L
    
    private fun <T> Single<T>.withTimeout(eventName: String): Single<T> {
        return timeout(timeoutSeconds, TimeUnit.SECONDS) { emitter ->
            emitter.onError(Failure.Timeout("$eventName by HTTP Request took more than $timeoutSeconds seconds"))
        }
    }

    // --- HTTP Methods ---

    fun acceptTrip(tripId: String, sbLocation: SbLocation, user: User): Single<Service> {
        val request = AcceptPingHttpRequest.buildAcceptPingRequest(user, sbLocation)
        return atlaxApi.acceptPing(tripId, request).modifySingle().withTimeout("accept_trip")
    }

    fun addCarStop(tripId: String, currentStopLocations: List<Location>, sbLocation: SbLocation): Single<Service> {
        // Build full list of stops + new stop as payloads
        val allStops = currentStopLocations.map { StopLocationPayload(it.latitude, it.longitude) } + StopLocationPayload(sbLocation.latitude, sbLocation.longitude)
        val request = UpdateTripHttpRequest.createWithStopLocations(tripId, allStops)
        return atlaxApi.updateTripState(tripId, request).modifySingle().withTimeout("add_car_stop")
    }

    fun cancelTrip(tripId: String, reason: String?): Single<Service> {
        val request = CancelTripHttpRequest.buildCancelTripRequest(reason)
        return atlaxApi.cancelTrip(tripId, request).modifySingle().withTimeout("cancel_trip")
    }

    fun endTrip(tripId: String, sbLocation: SbLocation): Single<Service> {
        val request = EndTripHttpRequest.createFromCoordinates(sbLocation.latitude, sbLocation.longitude)
        return atlaxApi.endTrip(tripId, request).modifySingle().withTimeout("end_trip")
    }

    fun shareArrival(tripId: String, sbLocation: SbLocation): Single<Service> {
        val request = ShareTripArrivalHTTPRequest.createFromCoordinates(sbLocation.latitude, sbLocation.longitude)
        return atlaxApi.shareArrived(tripId, request).modifySingle().withTimeout("share_arrival")
    }

    fun startTrip(tripId: String, sbLocation: SbLocation): Single<Service> {
        val request = StartTripHttpRequest.createFromCoordinates(sbLocation.latitude, sbLocation.longitude)
        return atlaxApi.startTrip(tripId, request).modifySingle().withTimeout("start_trip")
    }

    fun updateSendStopState(tripId: String, orderId: String, status: DropOffState): Single<Service> {
        val request = UpdateTripHttpRequest.createWithDeliveryStatus(orderId, status.label)
        return atlaxApi.updateTripState(tripId, request).modifySingle().withTimeout("update_send_stop_state")
    }

    // --- WebSocket Methods ---

    fun acceptTripSocket(tripId: String, sbLocation: SbLocation): Single<Service> {
        val request = AcceptTripRequestRequest(
            tripId,
            AcceptTripRequestLocationPayload(sbLocation.latitude, sbLocation.longitude)
        )
        return webSocketManager.sendMessage("accept_ping", request)
            .flatMap(AcceptTripResponseMapper(this))
            .onErrorResumeNext(FailureMapper(this))
    }

    fun updateTripSocket(tripId: String, currentStopLocations: List<Location>, sbLocation: SbLocation): Single<Service> {
        val allStops = currentStopLocations.map { StopLocationPayload(it.latitude, it.longitude) } + StopLocationPayload(sbLocation.latitude, sbLocation.longitude)
        val request = UpdateTripRequest(tripId, allStops)
        return webSocketManager.sendMessage("update_trip", request)
            .flatMap(UpdateTripResponseMapper(this))
            .onErrorResumeNext(FailureMapper(this))
    }

    fun cancelTripSocket(tripId: String, reason: String?): Single<Service> {
        val request = CancelTripRequest(tripId, reason)
        return webSocketManager.sendMessage("cancel_trip", request)
            .flatMap(CancelTripResponseMapper(this))
            .onErrorResumeNext(FailureMapper(this))
    }

    fun endTripSocket(tripId: String, sbLocation: SbLocation): Single<Service> {
        val request = EndTripRequest(
            tripId, 
            EndTripDriverLocationPayload(sbLocation.latitude, sbLocation.longitude),
            EndLocationMetaData(sbLocation.locationProviderKey)
        )
        return webSocketManager.sendMessage("end_trip", request)
            .flatMap(EndTripResponseMapper(this))
            .onErrorResumeNext(FailureMapper(this))
    }
    
    fun shareArrivalSocket(tripId: String, sbLocation: SbLocation): Single<Service> {
        val request = ShareTripArrivalRequest(
            tripId, 
            ShareTripArrivalDriverLocationPayload(sbLocation.latitude, sbLocation.longitude)
        )
        return webSocketManager.sendMessage("share_arrival", request)
            .flatMap(ShareArrivalResponseMapper(this))
            .onErrorResumeNext(FailureMapper(this))
    }

    fun startTripSocket(tripId: String, sbLocation: SbLocation): Single<Service> {
        val request = StartTripRequest(
            tripId, 
            StartTripDriverLocationPayload(sbLocation.latitude, sbLocation.longitude),
            StartLocationMetaData(sbLocation.locationProviderKey)
        )
        return webSocketManager.sendMessage("start_trip", request)
            .flatMap(StartTripResponseMapper(this))
            .onErrorResumeNext(FailureMapper(this))
    }

    fun changeDropOffSocket(tripId: String, orderId: String, status: DropOffState): Single<Service> {
        val payload = ChangeDropOffRequestPayload(tripId, orderId, status.label)
        return webSocketManager.sendMessage("update_trip", payload)
            .flatMap(ChangeDropOffResponseMapper(this))
            .onErrorResumeNext(FailureMapper(this))
    }

    fun rejectTrip(tripId: String): Completable =
        webSocketManager.sendMessage("reject_ping", RejectTripRequestRequest(tripId))
            .modifyCompletable()

    fun ignoreTrip(tripId: String): Completable =
        webSocketManager.sendMessage("ignore_ping", IgnoreTripRequestRequest(tripId))
            .modifyCompletable()

    fun voidPing(tripId: String): Completable =
        webSocketManager.sendMessage("void_ping", VoidPingRequest(tripId))
            .modifyCompletable()

    // --- Mappers ---

    class AcceptTripResponseMapper(
        private val baseRemoteDataSource: BaseRemoteDataSource,
    ) : Function<JsonElement, SingleSource<Service>> {
        override fun apply(payload: JsonElement): SingleSource<Service> {
            val response: ResponseObject<Service> =
                (baseRemoteDataSource.gson.get() as Gson).fromJson(payload, TripResponsePayload::class.java)
            return Single.just(response.toDomainObject())
        }
    }

    class UpdateTripResponseMapper(
        private val baseRemoteDataSource: BaseRemoteDataSource,
    ) : Function<JsonElement, SingleSource<Service>> {
        override fun apply(payload: JsonElement): SingleSource<Service> {
            val response: ResponseObject<Service> =
                (baseRemoteDataSource.gson.get() as Gson).fromJson(payload, TripResponsePayload::class.java)
            return Single.just(response.toDomainObject())
        }
    }

    class CancelTripResponseMapper(
        private val baseRemoteDataSource: BaseRemoteDataSource,
    ) : Function<JsonElement, SingleSource<Service>> {
        override fun apply(payload: JsonElement): SingleSource<Service> {
            val response: ResponseObject<Service> =
                (baseRemoteDataSource.gson.get() as Gson).fromJson(payload, TripResponsePayload::class.java)
            return Single.just(response.toDomainObject())
        }
    }

    class EndTripResponseMapper(
        private val baseRemoteDataSource: BaseRemoteDataSource,
    ) : Function<JsonElement, SingleSource<Service>> {
        override fun apply(payload: JsonElement): SingleSource<Service> {
            val response: ResponseObject<Service> =
                (baseRemoteDataSource.gson.get() as Gson).fromJson(payload, TripResponsePayload::class.java)
            return Single.just(response.toDomainObject())
        }
    }

    class ShareArrivalResponseMapper(
        private val baseRemoteDataSource: BaseRemoteDataSource,
    ) : Function<JsonElement, SingleSource<Service>> {
        override fun apply(payload: JsonElement): SingleSource<Service> {
            val response: ResponseObject<Service> =
                (baseRemoteDataSource.gson.get() as Gson).fromJson(payload, TripResponsePayload::class.java)
            return Single.just(response.toDomainObject())
        }
    }

    class StartTripResponseMapper(
        private val baseRemoteDataSource: BaseRemoteDataSource,
    ) : Function<JsonElement, SingleSource<Service>> {
        override fun apply(payload: JsonElement): SingleSource<Service> {
            val response: ResponseObject<Service> =
                (baseRemoteDataSource.gson.get() as Gson).fromJson(payload, TripResponsePayload::class.java)
            return Single.just(response.toDomainObject())
        }
    }

    class ChangeDropOffResponseMapper(
        private val baseRemoteDataSource: BaseRemoteDataSource,
    ) : Function<JsonElement, SingleSource<Service>> {
        override fun apply(payload: JsonElement): SingleSource<Service> {
            val response: ResponseObject<Service> =
                (baseRemoteDataSource.gson.get() as Gson).fromJson(payload, TripResponsePayload::class.java)
            return Single.just(response.toDomainObject())
        }
    }
}
