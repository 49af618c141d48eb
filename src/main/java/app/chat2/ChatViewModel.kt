/*
 * Keeps a ride's chat connection running outside the chat screen. It watches the service from
 * RealTimeRideRepository: once a ride reaches ACCEPTED or ARRIVED it connects the socket and joins
 * the trip's chat, and on pickup or cancellation it resets and disconnects. Incoming messages from
 * the other party become errorMessage, which feeds title. They also raise a system notification
 * unless setChatOpened was called after the last setChatClosed. Sending and resending run on the
 * io scheduler with results observed on the main thread. All subscriptions start in init and are
 * collected in one CompositeDisposable.
 */
package app.chat2

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.navigation.LiveDataTransforms
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIdsPrimary
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.presentation.ui.chat.ChatActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ride.realtime.RealTimeRideRepository
import servicelogging.ServiceEventLogger

class ChatViewModel(
    private val application: Application,
    private val chatRepository: RealTimeRideRepository,
    private val serviceAnalytics: ServiceEventLogger,
) {

    /**
     * A fixed id, so each new chat notification replaces the previous one and setChatOpened can
     * cancel it.
     */
    private val notificationId = 123456
    private val disposables = CompositeDisposable()

    /**
     * While true, incoming messages still update title but post no notification.
     */
    private var isChatOpen = false
    /**
     * Non-null while a ride's socket subscription is live. It is the guard that lets
     * subscribeToRideSocket run once per ride, and onRideEnded clears it.
     */
    private var ride: Service.Ride? = null

    private val isSending = MutableLiveData(false)
    private val errorMessage = MutableLiveData<String?>(null)

    /**
     * Shows the latest incoming text only while not sending. For example, ("Hi", false) gives "Hi"
     * and ("Hi", true) gives null, and blank or null text also gives null.
     */
    val title = LiveDataTransforms.mapLiveData(
        LiveDataTransforms.combineLatest(errorMessage, isSending)
    ) { pair ->
        pair?.first.takeIf { !it.isNullOrBlank() && pair?.second != true }
    }

    init {
        subscribeAll()
    }

    private fun setErrorMessage(message: String?) {
        errorMessage.value = message
    }

    private fun subscribeToRideSocket(newRide: Service.Ride) {
        // A repeated ACCEPTED then ARRIVED update for the same ride returns here, so only one
        // connection subscription exists until onRideEnded clears ride.
        if (ride != null) return

        ride = newRide
        // takeWhile completes this subscription on the first state emitted after ride becomes
        // null, so a later ride starts a fresh one.
        chatRepository.connectAndObserveConnectionState()
            .takeWhile { isRideActive(it) }
            .subscribe { onSocketState(newRide, it) }
            .addTo(disposables)
    }

    private fun isRideActive(state: RealTimeWebSocketState): Boolean {
        return ride != null
    }

    private fun onSocketState(ride: Service.Ride, socket: RealTimeWebSocketState) {
        when (socket) {
            is RealTimeWebSocketState.Connected -> {
                // Joins the trip's chat once the socket is up but not yet joined; the join result
                // is not inspected.
                if (!socket.isChatJoined) {
                    chatRepository.joinTrip(ride.tripId, false)
                        .subscribe()
                        .addTo(disposables)
                }
            }

            RealTimeWebSocketState.Dead,
            RealTimeWebSocketState.Disconnected -> {
                chatRepository.connectAndObserveConnectionState(reconnect = true)
            }

            RealTimeWebSocketState.Connecting -> {
            }
        }
    }

    private fun subscribeAll() {
        observeService()
        observeRealtimeStreams()
        observeChatMessages()
    }

    private fun observeRealtimeStreams() {
        chatRepository.observeTripStatus()
            .doOnError { onRealtimeError(it) }
            .subscribe { onRealtimeUpdate(it) }
            .addTo(disposables)

        chatRepository.observeTripUpdates()
            .doOnError { onRealtimeStreamError(it) }
            .subscribe { onRealtimeStreamUpdate(it) }
            .addTo(disposables)
    }

    private fun observeChatMessages() {
        // Errors go to onChatMessagesError through doOnError, and the empty error consumer keeps
        // them from reaching RxJava's global error handler.
        chatRepository.observeChatMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onChatMessagesError(it) }
            .subscribe({ onChatMessagesReceived(it) }, { })
            .addTo(disposables)
    }

    private fun onChatMessagesReceived(messages: List<ChatMessage>) {
        // The list's first element is taken as the latest message. An empty list, or one led by
        // the user's own message, clears title. Otherwise that text becomes title and, if the chat
        // is not open, a notification titled with the ride customer's name is shown, or an empty
        // title if the name is unknown.
        val lastMessage = messages.firstOrNull()
        if (lastMessage == null || lastMessage.isMyMessage) {
            clearErrorMessage()
            return
        }

        setErrorMessage(lastMessage.message)
        if (isChatOpen) return

        val rideName = ride?.customer?.name.orEmpty()
        showNotification(
            title = rideName,
            content = lastMessage.message
        )
    }

    private fun showNotification(title: String, content: String) {
        val notification = buildNotification(title, content).build()
        // Posting under the same id replaces any earlier chat notification instead of stacking a
        // new one.
        NotificationManagerCompat.from(application).notify(notificationId, notification)
    }

    /**
     * On Android O and later a notification needs a channel, so a high-importance,
     * lock-screen-public channel is registered each time; re-registering an existing id is allowed
     * by the platform. Below O no channel is created.
     */
    private fun createNotificationChannel(): String {
        val channelId = "Chatting Notification Channel"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val color = ContextCompat.getColor(application, ColorIds.notificationLight)
            val notificationChannel = NotificationChannel(
                channelId,
                application.getString(ResourceIdsPrimary.chatChannelName),
                NotificationManager.IMPORTANCE_HIGH,
            )
            notificationChannel.setLightColor(color)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            return channelId
        }
        return ""
    }

    private fun buildNotification(title: String, content: String): NotificationCompat.Builder {
        val priority = NotificationCompat.PRIORITY_HIGH

        // Tapping opens ChatActivity for the current ride with no draft. FLAG_UPDATE_CURRENT
        // refreshes the extras of the existing PendingIntent with request code 0, so the ride
        // stays current.
        val contentIntent = PendingIntent.getActivity(
            application,
            0,
            createChatIntent(null),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Called for every notification so the channel exists before the builder uses it.
        val channelId = createNotificationChannel()

        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        return NotificationCompat.Builder(application, channelId)
            .setContentTitle(title)
            .setContentText(content)
            .setSound(uri)
            .setPriority(priority)
            .setSmallIcon(DrawableIds.notificationIcon)
            .setContentIntent(contentIntent)
    }

    private fun onRealtimeError(error: Throwable) {
    }

    private fun onRealtimeUpdate(payload: Unit) {
    }

    private fun observeService() {
        chatRepository.observeService()
            .subscribe { onServiceChanged(it) }
            .addTo(disposables)
    }

    private fun onServiceChanged(service: Service?) {
        // ACCEPTED or ARRIVED start the socket for a ride. Pickup, cancellation or rejection end
        // it. REQUESTED only disconnects, without clearing ride. Any other state, or a null
        // service, changes nothing.
        when (service?.state) {
            State.ACCEPTED,
            State.ARRIVED -> {
                if (service is Service.Ride) {
                    subscribeToRideSocket(service)
                }
            }

            State.PICKEDUP,
            State.DRIVERCANCELLED,
            State.DRIVERREJECTED,
            State.PASSENGERCANCELLED -> onRideEnded()

            State.REQUESTED -> chatRepository.disconnect()

            else -> Unit
        }
    }

    private fun onRealtimeStreamError(error: Throwable) {
    }

    private fun onRealtimeStreamUpdate(payload: Unit) {
    }

    private fun onChatMessagesError(error: Throwable) {
    }

    private fun trackScreenOpened() {
        serviceAnalytics.logOnline()
    }

    private fun onSendSuccess(rideId: String) {
    }

    private fun onSendError(error: Throwable) {
    }

    private fun createChatIntent(messageToSend: String?): Intent {
        // SINGLE_TOP reuses a ChatActivity already on top instead of stacking another; the intent
        // carries the held ride, which may be null.
        return ChatActivity.createIntent(ride, messageToSend, application)
            .apply { flags = Intent.FLAG_ACTIVITY_SINGLE_TOP }
    }

    private fun onRideEnded() {
        // Clearing ride first makes isRideActive false, so the socket subscription ends at its
        // next state and the next accepted ride can subscribe again.
        ride = null
        chatRepository.reset()
        chatRepository.disconnect()
        clearErrorMessage()
    }

    /**
     * Connected with isChatJoined false gives (true, ride), and Connected and joined gives (false,
     * ride). Every other state counts as loading.
     */
    private fun mapToRideState(state: RealTimeWebSocketState): Pair<Boolean, Service?> {
        val isLoading = when (state) {
            is RealTimeWebSocketState.Connected -> !state.isChatJoined
            else -> true
        }

        return isLoading to ride
    }

    private fun onResendSuccess(rideId: String) {
    }

    private fun onResendError(error: Throwable) {
    }

    fun sendMessage(message: String) {
        // The analytics event is logged before the checks. The send is skipped when no ride is
        // held or the text is blank.
        trackScreenOpened()
        val tripId = ride?.tripId
        if (tripId == null || message.isBlank()) return

        chatRepository.sendMessage(tripId, message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSendSuccess(it) }, { onSendError(it) })
            .addTo(disposables)
    }

    fun setChatClosed() {
        isChatOpen = false
    }

    fun setChatOpened() {
        isChatOpen = true
        // Removes any chat notification still showing, since the conversation is now visible.
        NotificationManagerCompat.from(application).cancel(notificationId)
    }

    fun trackChatSent() {
        serviceAnalytics.logIdle()
    }

    fun trackScreenClosed() {
        serviceAnalytics.logRideClosed()
    }

    fun clearErrorMessage() {
        errorMessage.value = null
    }

    fun markNotSending() {
        isSending.value = false
    }

    fun markSending() {
        isSending.value = true
    }

    fun getChatMessages(): Observable<List<ChatMessage>> {
        // Returns the repository stream directly, apart from the subscription kept by
        // observeChatMessages.
        return chatRepository.observeChatMessages()
    }

    fun observeRideState(): Observable<Pair<Boolean, Service?>> {
        // Each call subscribes to connectAndObserveConnectionState again rather than sharing the
        // one made in subscribeToRideSocket.
        return chatRepository.connectAndObserveConnectionState()
            .map { mapToRideState(it) }
    }

    fun getChatIntent(messageToSend: String): Intent {
        serviceAnalytics.logOffline()
        return createChatIntent(messageToSend)
    }

    fun openChatFromNotification(): Intent {
        // Reads title before errorMessage is cleared, so the logged value is the text shown when
        // the notification was tapped, or empty if there was none.
        val customerName = title.value.orEmpty()
        serviceAnalytics.logNotice(customerName)

        clearErrorMessage()
        return createChatIntent(null)
    }

    fun resendMessage(message: ChatMessage) {
        trackScreenOpened()
        // Unlike sendMessage there is no blank check here; the ChatMessage is passed as is for the
        // held ride's trip.
        val tripId = ride?.tripId ?: return

        chatRepository.sendChatMessage(tripId, message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResendSuccess(it) }, { onResendError(it) })
            .addTo(disposables)
    }

}
