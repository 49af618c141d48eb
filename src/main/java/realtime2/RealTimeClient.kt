package realtime2

import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Abstraction layer for connecting to and interacting with a
 * persisted web socket connection
 */
interface RealTimeClient {


    /**
     * Start tracking connection status changes
     * Inclusive of unexpected status changes
     *
     * @return a stream showing any changes in the web socket connection
     * status. Each value represents the next connection state
     */
    fun observeConnectionState(): Observable<RealTimeWebSocketState>

    /**
     * Get the next status in the web socket pipeline
     * Whenever there is a change in status that updates here automatically
     *
     * @return the next status from the web socket service provider
     */
    fun observeStatus(): Observable<RealTimeStatus>

    /**
     * Try connecting to a persisted web socket
     */
    fun connect(): Completable

    /**
     * Get the current web socket status
     *
     * @return the current web socket status without streaming
     */
    fun getConnectionState(): RealTimeWebSocketState

    /**
     * Disconnect from the web socket
     */
    fun disconnect()

    /**
     * Send a message to the web socket to start location tracking
     */
    fun startTracking(): Completable

    /**
     * Send a message to the web socket to stop location tracking
     */
    fun stopTracking(): Completable

    /**
     * Send a real-time status through the web socket
     */
    fun pushStatus(realTimeStatus: RealTimeStatus): Completable

    /**
     * Send a location through the web socket together with the onRide flag.
     */
    fun sendLocation(sbLocation: SbLocation, onRide: Boolean): Completable

    /**
     * Subscribe to updates for the trip with the given id.
     */
    fun subscribeToTrip(tripId: String): Completable
}
