/*
 * Implements the real-time ride repository for chat by storing messages locally as Gson JSON
 * strings and exchanging them through the websocket data source. Outgoing messages are stored
 * before they are sent. Incoming messages and acks reach storage only while observeTripStatus and
 * observeTripUpdates are subscribed. The list seen through observeChatMessages comes entirely from
 * local storage. Edits to stored messages read the local subject's current list, so they depend on
 * observeChatMessages having already emitted.
 */
package app.chat

import com.google.gson.Gson
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.ride.Service
import app.profile.RealTimeStatusStore
import ride.realtime.RealTimeRideRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class ChatRepositoryImpl(
    private val chatLocalDataSource: ChatLocalDataSource,
    private val chatRemoteDataSource: ChatRemoteDataSource,
    private val realTimeStatusUpdatesNotificator: RealTimeStatusStore
) : RealTimeRideRepository {

    private val gson = Gson()

    private fun serializeMessage(chatMessage: ChatMessage) =
        gson.toJson(chatMessage)

    private fun deserializeMessage(it: String) =
        gson.fromJson(it, ChatMessage::class.java)

    private fun onSendSuccess(it: String) {
        //no-op
    }


    private fun disconnectOnError(it: Throwable) {
        reset()
    }

    private fun logError(it: Throwable) {
        //no-op
    }

    private fun deserializeMessages(it: List<String>) =
        it.mapNotNull { message -> deserializeMessage(message) }

    /**
     * Sorts ascending by date and then reverses, so the newest comes first: dates 1, 3, 2 become
     * 3, 2, 1.
     */
    private fun sortByTimestamp(it: List<ChatMessage>) =
        it.sortedWith(Comparator { first, second -> first.date.compareTo(second.date) }).reversed()

    private fun markMessageRead(ackId: String) {
        // Uses the subject's cached list, not preferences. If nothing has been emitted yet, the
        // list is empty and saveMessages replaces the stored set with an empty one.
        val currentMessageSubject = chatLocalDataSource.getMessages().value
        val messagesList = currentMessageSubject?.mapNotNull { deserializeMessage(it) } ?: emptyList()

        // Only the message whose id equals the ack id gets isSeen = true; the others are kept
        // unchanged.
        val messages = messagesList.map { message -> if (message.id == ackId) message.copy(
            isSeen = true) else message }
        val updatedMessages = messages.mapNotNull { serializeMessage(it) }

        // The whole set is rewritten, so the acked message's new JSON replaces its old entry.
        chatLocalDataSource.saveMessages(updatedMessages)
    }


    private fun stampAndSaveMessage(message: ChatMessage) {
        // Incoming messages are always marked as not mine and dated with the local receive time,
        // which replaces any date sent with them.
        val realtimeMessage = message.copy(
            isMyMessage = false,
            date = System.currentTimeMillis()
        )
        val serializedMessage = serializeMessage(realtimeMessage)
        serializedMessage?.let { chatLocalDataSource.addMessage(it) }
    }

    override fun reset() {
        chatRemoteDataSource.disconnect()
    }

    override fun connectAndObserveConnectionState(reconnect: Boolean?) =
        chatRemoteDataSource
            .observeConnectionState(reconnect)
            .distinctUntilChanged()

    override fun observeChatMessages() = chatLocalDataSource.observeMessages()
        .map { deserializeMessages(it) }
        .map { sortByTimestamp(it) }
        .doOnError { logError(it) }
        .subscribeOn(Schedulers.io())

    override fun sendChatMessage(
        tripId: String,
        chatMessage: ChatMessage
    ): Single<String> {
        // On this resend path, the stored copy with the same id gets a fresh date so it sorts to
        // the top, and then the text is sent again under the same id.
        val currentMessageSubject = chatLocalDataSource.getMessages().value
        val messagesList = currentMessageSubject?.mapNotNull { deserializeMessage(it) } ?: emptyList()
        val messages = messagesList.map {
            if (it.id == chatMessage.id) it.copy(date = System.currentTimeMillis()) else it
        }
        val updatedMessages = messages.mapNotNull { serializeMessage(it) }
        chatLocalDataSource.saveMessages(updatedMessages)
        return chatRemoteDataSource.sendMessage(tripId, chatMessage.id, chatMessage.message)
    }

    override fun sendMessage(tripId: String, message: String): Single<String> {
        // A new random id is created here and reused as the remote message id, so later acks can
        // be matched against the stored copy.
        val chatMessage = ChatMessage(
            id = UUID.randomUUID().toString(),
            message = message,
            isMyMessage = true,
            date = System.currentTimeMillis()
        )
        val serializedMessage = serializeMessage(chatMessage)
        // Stored before sending, so the message appears locally even if the send fails.
        serializedMessage?.let { chatLocalDataSource.addMessage(it) }
        return chatRemoteDataSource.sendMessage(tripId, chatMessage.id, chatMessage.message)
    }

    override fun disconnect() {
        // Clears the stored messages, unlike reset, which only resets the websocket heartbeat.
        chatLocalDataSource.clear()
    }

    override fun observeService(): Observable<Service> =
        realTimeStatusUpdatesNotificator.serviceSubject.distinctUntilChanged()

    override fun observeTripUpdates(): Observable<Unit> =
        chatRemoteDataSource.getAcks().subscribeOn(Schedulers.io()).map { markMessageRead(it) }

    override fun observeTripStatus(): Observable<Unit> =
        chatRemoteDataSource
            .getMessages()
            .subscribeOn(Schedulers.io())
            .map { stampAndSaveMessage(it) }


    override fun joinTrip(
        tripId: String,
        justJoinRequest: Boolean
    ): Single<String> =
        chatRemoteDataSource
            .joinRoom(tripId, justJoinRequest)
            .doOnSuccess { onSendSuccess(it) }
            .doOnError { disconnectOnError(it) }

}
