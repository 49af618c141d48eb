/*
 * Connects the real-time socket, streams device locations to the server while the socket is
 * connected and joined, and reports status as ViewState. addDisposable starts the connection and
 * the location pipeline inside the caller's CompositeDisposable. getState merges mapped socket
 * states with the base subject, and reset completes that subject and then disconnects. Each
 * socket-state change restarts location tracking through switchMap.
 */
package app.socket

import android.content.Context
import app.res.DrawableIds
import app.startup.GetConfigurationUseCase
import app.status.ViewState
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import realtimestatus.ObserveWebSocketStateUseCase
import realtimestatus.StartRealTimeStatusUseCase
import realtimestatus.StopRealTimeStatusUseCase
import realtimestatus.UpdateLocationUseCase
import usecase.LocationUpdateUseCase
import logging.AppLogger

open class CarSocketLocationManager(
    context: Context,
    private val connectSocketUseCase: StartRealTimeStatusUseCase,
    private val disconnectSocketUseCase: StopRealTimeStatusUseCase,
    private val observeWebSocketConnectionStatusUseCase: ObserveWebSocketStateUseCase,
    private val startLocationUpdateUseCase: LocationUpdateUseCase,
    private val getLocalConfigurationUseCase: GetConfigurationUseCase,
    private val sendLocationUseCase: UpdateLocationUseCase
) : BaseSocketLocationManager(context) {

    /**
     * The disconnect runs on the io scheduler without being tied to any disposable, and its
     * failures are only logged, never emitted as state.
     */
    override fun reset() {
        super.reset()
        disconnectSocketUseCase.execute(Unit).subscribeOn(Schedulers.io())
            .subscribeBy(onError = { AppLogger.debug("disconnect failed: $it") })
    }

    override fun addDisposable(disposable: CompositeDisposable) {
        connectSocketUseCase.execute(Unit).subscribeOn(Schedulers.io())
            .subscribeBy(onError = { handleFailure(it) }).addTo(disposable)
        observeConnectionState(disposable)
    }

    override val retryCount: Int
        get() = DrawableIds.carRetryCount
    override val statusCode: Int
        get() = DrawableIds.carStatusCode

    override val vehicleType: VehicleType
        get() = VehicleType.CAR

    /**
     * A subscriber sees both the mapped socket states and whatever checkPermissions or
     * handleFailure push to the subject.
     */
    override fun getState(): Observable<ViewState> {
        return Observable.merge(
            observeWebSocketConnectionStatusUseCase.execute(Unit).map { mapConnectionState(it) },
            stateSubject
        )
    }

    private fun observeConnectionState(disposable: CompositeDisposable){
        // switchMap drops the previous state's location stream when a new state arrives. An error
        // from either stream ends this subscription and goes to handleFailure.
        observeWebSocketConnectionStatusUseCase.execute(Unit)
            .switchMap { state -> fetchLocationsWhileConnected(this, state) }
            .subscribe(
                { location -> onLocationReceived(this, disposable, location) },
                { error -> onConnectionError(this, error) }
            ).addTo(disposable)
    }

    /**
     * Each location adds its own subscription to the disposable and removes it when it ends. On
     * completion, permissions are re-checked on the main thread, which emits Loading while
     * network and location are on.
     */
    private fun sendLocationUpdates(
        disposable: CompositeDisposable,
        location: SbLocation
    ) {
        AppLogger.debug("sendLocationUpdates: $location")
        // lateinit lets doFinally refer to its own subscription, so the subscription removes
        // itself from the composite once it completes, errors or is disposed.
        lateinit var send: Disposable
        send = sendLocationUseCase.execute(UpdateLocationUseCase.Parameters(location))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { disposable.delete(send) }
            .subscribeBy(
                onError = { AppLogger.debug("sendLocationUpdates failed: $it") },
                onComplete = { checkPermissions() }
            )
        send.addTo(disposable)
    }

    companion object {
        /**
         * Connected gives Loading, Connecting gives Idle, and any other state gives Invalid(1).
         */
        private fun mapConnectionState(state: RealTimeWebSocketState): ViewState = when (state) {
            is RealTimeWebSocketState.Connected -> ViewState.Loading
            RealTimeWebSocketState.Connecting -> ViewState.Idle
            else -> ViewState.Invalid(1)
        }

        /**
         * The state is fixed for each stream. If it is not Connected and joined, the first
         * location fails takeWhile and the stream completes empty; otherwise locations flow until
         * the next state replaces the stream.
         */
        private fun fetchLocationsWhileConnected(
            manager: CarSocketLocationManager,
            state: RealTimeWebSocketState
        ): Observable<SbLocation> = manager
            .startLocationUpdateUseCase
            .updateLocation(Unit)
            .takeWhile { isConnectedAndTracking(state, it) }

        /**
         * Only the socket state decides the result; the location is not examined.
         */
        private fun isConnectedAndTracking(
            state: RealTimeWebSocketState,
            location: SbLocation
        ): Boolean = state is RealTimeWebSocketState.Connected && state.isJoined

        private fun onLocationReceived(
            manager: CarSocketLocationManager,
            disposable: CompositeDisposable,
            location: SbLocation
        ) = manager.sendLocationUpdates(disposable, location)

        private fun onConnectionError(manager: CarSocketLocationManager, e: Throwable) =
            manager.handleFailure(e)
    }
}
