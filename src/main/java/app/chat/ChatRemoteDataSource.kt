/*
 * Connects chat to the realtime websocket client by sending join and chat messages to a per-trip
 * topic. It turns incoming events into two replaying streams, one of chat messages and one of
 * acknowledged message ids. At construction the instance registers itself for join, new-message
 * and ack events, so onEvent receives all three. Each received chat message is pushed to
 * subscribers and then acknowledged back on the reply topic.
 */
package app.chat

import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.domain.entity.messaging.ChatACK
import com.gartara.domain.entity.messaging.ChatMessage
import app.realtime.RealtimeEventListener
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import com.google.gson.annotations.SerializedName
import realtime.RealtimeWebSocketClient

class ChatRemoteDataSource(
        private val webSocketManager: RealtimeWebSocketClient
) : RealtimeEventListener {

    /**
     * Replays the last received message to each new subscriber; acks does the same with the last
     * acknowledged id.
     */
    private val messages = BehaviorSubject.create<ChatMessage>()

    private val acks = BehaviorSubject.create<String>()

    init {
        webSocketManager.addListener(PHX_JOIN, this)
        webSocketManager.addListener(TRIP_MESSAGE_EVENT, this)
        webSocketManager.addListener(ACK_MESSAGE_EVENT, this)
    }

    fun observeConnectionState(reconnect: Boolean?) = webSocketManager.stateStream()

    fun disconnect() {
        webSocketManager.resetHeartbeat()
    }

    fun getAcks() = acks

    fun getMessages() = messages

    /**
     * The topic is CHAT_ROOM plus the trip id, so trip "42" gives "room:chat::42". When
     * justJoinRequest is false, the client is also marked stale once the join reply arrives. The
     * reply is returned in its string form.
     */
    fun joinRoom(tripId: String, justJoinRequest: Boolean) = webSocketManager
        .sendMessage(PHX_JOIN, emptyList<Any>(), "$CHAT_ROOM$tripId")
        .flatMap {
            if (!justJoinRequest) webSocketManager.markStale()
            Single.just(it.toString())
        }
        .onErrorResumeNext { error -> Single.error(error) }

    fun sendMessage(tripId: String, messageId: String, message: String) = webSocketManager
        .sendMessage(TRIP_MESSAGE_EVENT, SendMessageRequest(messageId, message), "$CHAT_ROOM$tripId")
        .flatMap { Single.just(it.toString()) }
        .onErrorResumeNext { error -> Single.error(error) }

    override fun onEvent(event: RealtimeEvent, topic: String, replyOn: String) {

        when (event) {
            is RealtimeEvent.Message<*> -> {
                when (val payload = event.content) {
                    is ChatMessage -> {
                        messages.onNext(payload)
                        // The ack carries the received message's id and is sent to replyOn. Its
                        // result and any error are discarded.
                        webSocketManager
                            .sendMessage(
                                ACK_MESSAGE_EVENT,
                                ACKPayload(payload.id),
                                replyOn
                            ).subscribe({ }, { })
                    }
                    is ChatACK -> {
                        acks.onNext(payload.messageId)
                    }
                    else -> {
                        //no-op
                    }
                }
            }
            else -> {
                //no-op
            }
        }
    }

    private data class SendMessageRequest(
        @SerializedName("id") val id: String,
        @SerializedName("message") val message: String
    )

    data class ACKPayload(@SerializedName("id") val id: String)

    companion object {
        const val ACK_MESSAGE_EVENT = "ack_message"
        const val PHX_JOIN = "phx_join"
        const val TRIP_MESSAGE_EVENT = "new_message"
        private const val CHAT_ROOM = "room:chat::"
    }
}
