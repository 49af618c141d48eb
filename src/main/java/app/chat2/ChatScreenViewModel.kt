/*
 * Holds the chat screen's state as LiveData that outside code writes through setters: draft text,
 * sending flag, current ride, raw messages and one-shot scroll requests. displayMessages is
 * derived from messages, and each emission is passed through decorateMessages. That step reads the
 * ride and user as they are at that moment, so they should be set before messages arrive, or the
 * list re-emitted with sendPendingMessages. The send and resend callbacks come from the caller and
 * are exposed unchanged.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.LiveDataTransforms
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.User

class ChatScreenViewModel(
    val sendMessage: (String) -> Unit,
    val reSendMessage: (ChatMessage) -> Unit,
    private val trackChatInnitiateCall: () -> Unit,
) {
    val messageText = MutableLiveData("")
    /**
     * Unit marks a pending scroll request and null marks none; requestScroll and clearScrollEvent
     * switch between the two.
     */
    private val _scrollEvent = MutableLiveData<Unit?>()
    private val sendingState = MutableLiveData<Boolean>()
    private val rideState = MutableLiveData<Service.Ride?>(null)
    private val messages = MutableLiveData<List<ChatMessage>>()
    private var currentUser: User? = null
    private val _customerName = MutableLiveData<String?>()

    val ride: LiveData<Service.Ride?> = rideState
    val isSending: LiveData<Boolean> = sendingState


    /**
     * Decoration runs only when messages emits, so a later change to the ride or user is not
     * reflected until the list is set again.
     */
    val displayMessages = LiveDataTransforms.filterNonNull(messages) { it.decorateMessages() }
    val scrollEvent: LiveData<Unit?> = _scrollEvent
    val customerName: LiveData<String?> = _customerName

    fun setUser(user: User?) {
        currentUser = user
    }

    fun setSending() {
        sendingState.value = true
    }

    fun setNotSending() {
        sendingState.value = false
    }

    fun setMessages(items: List<ChatMessage>) {
        messages.value = items
    }

    fun setRide(item: Service.Ride?) {
        rideState.value = item
    }

    fun requestScroll() {
        _scrollEvent.value = Unit
    }

    fun clearScrollEvent() {
        _scrollEvent.value = null
    }

    /**
     * Re-posts the same list so displayMessages decorates it again with the current ride, user and
     * clock; an unset or empty list is skipped.
     */
    fun sendPendingMessages() {
        val list = messages.value.orEmpty()
        if (list.isNotEmpty()) {
            setMessages(list)
        }
    }

    /**
     * Returns the draft and empties it in one step, so the same text cannot be taken twice; a null
     * draft yields an empty string.
     */
    fun consumeDraftMessage(): String {
        val text = messageText.value.orEmpty()
        messageText.value = ""
        return text
    }

    fun onChatInitiated() {
        trackChatInnitiateCall()
        _customerName.value = rideState.value?.customer?.phoneNumber
    }

    fun clearReSendMessage() {
        _customerName.value = null
    }

    private fun List<ChatMessage>.decorateMessages(): List<ChatMessage> {
        val currentRide = rideState.value
        val myProfileUrl = currentUser?.photoUrl
        val customerProfileUrl = currentRide?.customer?.photoUrl

        // Own messages get the current user's photo and the rest get the ride customer's; either
        // may be null when the user or ride is unset. For isMissed: an unseen message dated 10_000
        // ms and decorated at 16_000 gives 6_000 > 5_000, so it is flagged; at 14_000 it stays
        // false until the list is decorated again.
        return map { message ->
            message.copy(
                imageUrl = if (message.isMyMessage) myProfileUrl else customerProfileUrl
            )
        }.map { message ->
            // Flag messages still unseen five seconds after they were sent.
            message.copy(
                isMissed = !message.isSeen && System.currentTimeMillis() - message.date > 5_000
            )
        }
    }
}
