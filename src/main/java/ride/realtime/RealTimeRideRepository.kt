/*
 * Contract for a realtime ride channel: connection lifecycle, joining a trip by id, and streams of
 * trip, service and chat updates. Each send returns a Single of String.
 */
package ride.realtime

import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.ride.Service
import io.reactivex.Observable
import io.reactivex.Single

interface RealTimeRideRepository {
    /**
     * reconnect is nullable and defaults to null, so callers can pass true, pass false or omit it.
     */
    fun connectAndObserveConnectionState(reconnect: Boolean? = null): Observable<RealTimeWebSocketState>
    fun disconnect()
    fun reset()
    fun observeTripStatus(): Observable<Unit>
    fun joinTrip(tripId: String, justJoinRequest: Boolean): Single<String>
    fun observeService(): Observable<Service>
    fun observeTripUpdates(): Observable<Unit>
    fun sendMessage(tripId: String, message: String): Single<String>
    fun observeChatMessages(): Observable<List<ChatMessage>>
    fun sendChatMessage(tripId: String, chatMessage: ChatMessage): Single<String>
}
