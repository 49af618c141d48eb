/*
 * Implements the real-time client by delegating to three collaborators: the websocket client for
 * the socket lifecycle and connection state, the status store for status streams and updates, and
 * the remote data source for location sends. Most operations are wrapped in
 * Completable.fromAction, so nothing runs until the caller subscribes. disconnect and the state
 * getters act immediately.
 */
package app.profile

import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Completable
import io.reactivex.Observable
import realtime.RealtimeWebSocketClient
import realtime2.RealTimeClient
import app.realtime2.RealTimeStatusRepository

class RealTimeStatusRepositoryImpl(
    private val webSocketManager: RealtimeWebSocketClient,
    private val realTimeStatusRemoteDataSource: RealTimeStatusRepository,
    private val realTimeStatusUpdatesNotificator: RealTimeStatusStore
) : RealTimeClient {

    /**
     * Only resets the status store; the socket is opened separately by startTracking.
     */
    override fun connect() = Completable.fromAction {
        // This completes the store's current status stream, so existing observeStatus subscribers
        // get onComplete and must subscribe again.
        realTimeStatusUpdatesNotificator.reset()

    }

    override fun getConnectionState() = webSocketManager.state


    override fun observeStatus() = realTimeStatusUpdatesNotificator.observeStatus()


    override fun disconnect() {
        webSocketManager.disconnect()
    }

    override fun startTracking() = Completable.fromAction { webSocketManager.connect() }


    override fun stopTracking() = Completable.fromAction { webSocketManager.close(true) }



    /**
     * On subscribe, it drops a pending dispatch with this trip id and marks a matching current
     * service PASSENGERCANCELLED through the store.
     */
    override fun subscribeToTrip(tripId: String) = Completable.fromAction {
        realTimeStatusUpdatesNotificator.cancelByPassenger(tripId)
    }



    override fun pushStatus(realTimeStatus: RealTimeStatus) = Completable.fromAction {

        realTimeStatusUpdatesNotificator.updateStatus(realTimeStatus)
    }


    override fun observeConnectionState(): Observable<RealTimeWebSocketState> {
        return webSocketManager.stateStream()
    }


    override fun sendLocation(sbLocation: SbLocation, onRide: Boolean): Completable {
        return realTimeStatusRemoteDataSource.sendLocationUpdate(sbLocation, onRide)
    }

}
