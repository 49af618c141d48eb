/*
 * Runs one OkHttp web socket, reports its lifecycle through a state stream, matches replies to
 * sent requests by reference, and passes other incoming events to listeners registered per event
 * name. Subclasses supply the URL through getUrl. connect fetches the URL and opens the socket,
 * and the socket callbacks then move the state through Connecting, Connected, Disconnected or
 * Dead. After an abnormal close or a failure, a reconnect runs 6 to 8 seconds later. sendMessage
 * waits for the first non-Dead state and then either fails or hands the message to sendRaw.
 * sendRaw parks a SingleSubject in pendingRequests until onMessage receives an acknowledgement
 * with the same reference.
 */
package realtime

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.gartara.data.datasources.remote.WebSocketInterceptor
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeEvent.PeerAcknowledged
import com.gartara.data.entity.realtimestatus.RealtimeMessage
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState.Connecting
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState.Dead
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState.Disconnected
import app.realtime.RealtimeEventListener
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import logging.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import realtime.ApiError.ForbiddenError
import realtime.ApiError.InternalServerError
import realtime.ApiError.NotFoundError
import realtime.ApiError.UnhandledEventError
import realtime.ApiError.UnprocessableEntityError
import com.chuckerteam.chucker.api.ChuckerCollector
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Supervisor of the web socket system, it handles the connection and its errors;
 * auto-reconnection process logic is handled here.
 */

abstract class RealtimeWebSocketClient constructor(
    private val client: OkHttpClient,
    protected val gson: Gson,
    private val collector: ChuckerCollector
) : WebSocketListener() {
    companion object {
        /**
         * Time in milliseconds since sendMessage was called. If a send finds the socket not
         * connected after at least this long, it is reported as a timeout instead of a connection
         * error.
         */
        private const val SOCKET_RESPONSE_TIMEOUT = 5000L
    }

    /**
     * These TypeToken subclasses keep their generic type arguments at runtime, so Gson can parse
     * incoming text into these exact types.
     */
    class RealtimeMessageType : TypeToken<RealtimeMessage<JsonElement>>()
    class RealtimeEventType : TypeToken<RealtimeEvent>()

    protected var socket: WebSocket? = null
    protected var topic: String? = null
    private val listeners = mutableMapOf<String, MutableList<RealtimeEventListener>>()
    /**
     * Keyed by message reference. The map is synchronized because sendRaw writes to it on the
     * caller's thread while onMessage reads and removes entries on the socket's callback thread.
     */
    private val pendingRequests: MutableMap<String, SingleSubject<JsonElement>> =
        Collections.synchronizedMap(mutableMapOf())
    /**
     * Starts as Dead. stateStream skips these leading Dead values, so senders wait until a
     * connection attempt begins.
     */
    private val stateSubject: BehaviorSubject<RealTimeWebSocketState> =
        BehaviorSubject.createDefault(Dead)
    private var disposables = CompositeDisposable()

    val state: RealTimeWebSocketState
        get() = stateSubject.value ?: Dead

    fun disconnect() {
        // First asks for a normal close with code 1000. close(true) then cancels the socket at
        // once, sets it to null and forces the Dead state.
        socket?.close(1000, null)
        close(true)
    }

    /**
     * disconnect returns Unit and runs first. also then calls connect, which finds socket null and
     * opens a new one.
     */
    fun reconnect(): Unit = disconnect().also { connect() }

    abstract fun getUrl(): Single<String>

    open fun connect() {
        // Keeps one socket at a time: a call made while a socket exists does nothing.
        if (socket != null) return

        // The URL lookup is tracked in disposables, so close cancels it if it has not resolved
        // yet. socket is checked again after the lookup because another connect call may have
        // opened a socket in the meantime.
        addDisposable(getUrl().subscribeBy(
            onError = { AppLogger.logError(it, "Failed to get the web socket url") },
            onSuccess = { url ->
                if (socket == null) {
                    val request = Request.Builder().url(url).build()
                    // This client receives the socket callbacks. The state becomes Connected only
                    // later, in onOpen.
                    socket = client.newWebSocket(request, this)
                    setState(Connecting)
                }
            }
        ))
    }

    /**
     * Send any message to the server with a specific event and payload.
     */
    fun sendMessage(eventName: String, payload: Any?, topic: String? = null): Single<JsonElement> {
        // Captured before waiting on the state, so the timeout check measures all the time since
        // the call.
        val timeMillis = System.currentTimeMillis()
        val message = RealtimeMessage(
            topic = topic,
            event = eventName,
            payload = payload
        )
        // The BehaviorSubject replays the current state and leading Dead values are skipped, so
        // the first non-Dead state decides the outcome. firstOrError ends the stream after that
        // one result.
        return stateStream()
            .flatMapSingle { sendWhenConnected(message, timeMillis,eventName, it) }
            .firstOrError()
    }

    private fun sendWhenConnected(message: RealtimeMessage<*>, timeMillis: Long, eventName: String, state: RealTimeWebSocketState): Single<JsonElement> {
        return when (state) {
            is RealTimeWebSocketState.Connected -> sendRaw(message)
            else -> {
                pendingRequests.remove(message.reference)
                // Example: the call is made while Dead and Connecting arrives 6000 ms later, so
                // 6000 >= 5000 and the result is Timeout. If Connecting arrived after 2000 ms, the
                // result would be NoInternet.
                val error: Failure.FailureWithMessage = if ((System.currentTimeMillis() - timeMillis) >= SOCKET_RESPONSE_TIMEOUT) {
                    Failure.Timeout("Failed to send ${eventName} WS message, connection timeout")
                } else {
                    Failure.NoInternet("Failed to send ${eventName} WS message, connection Error")
                }
                Single.error(error)
            }
        }
    }

    private fun dispatchResponse(message: RealtimeMessage<JsonElement>) {
        // The payload must be a JSON object holding a string status, or this line throws inside
        // onMessage.
        val status = message.payload.asJsonObject["status"].asString
        val request = pendingRequests[message.reference]
        // Matching ignores case. If no request is pending under this reference, every branch does
        // nothing.
        when (status.toLowerCase(Locale.getDefault())) {
            "ok" -> request?.onSuccess(message.payload)
            "unhandled_event" -> request?.onError(UnhandledEventError(
                message.reference,
                message.event
            ))
            "forbidden" -> request?.onError(ForbiddenError(message.reference, message.event))
            "unprocessable_entity" -> request?.onError(
                UnprocessableEntityError(
                    message.reference,
                    message.event
                )
            )
            "not_found" -> request?.onError(NotFoundError(message.reference, message.event))
            "error", "internal_error" -> request?.onError(InternalServerError(
                message.reference,
                message.event
            ))
        }
        // The entry is removed whatever the status, so each reference is answered at most once.
        pendingRequests.remove(message.reference)
    }

    protected fun addDisposable(disposable: Disposable) {
        // Adds to the current composite. close swaps in a new composite, so subscriptions added
        // after a close survive that close.
        disposable.addTo(disposables)
    }

    /**
     * Cancel any existing connection and dispose all subscriptions
     *
     */
    fun close(force: Boolean = false) {
        // cancel drops the connection without a close handshake. Setting socket to null lets
        // connect open a fresh socket and makes onFailure ignore the old one.
        socket?.cancel()
        socket = null
        disposables.dispose()
        // A disposed CompositeDisposable disposes anything added to it later right away, so a
        // fresh one is needed for future subscriptions.
        disposables = CompositeDisposable()
        // force gives Dead, which stateStream hides from senders. Otherwise the state is
        // Disconnected, which sendMessage turns into an immediate error.
        if (force) setState(Dead) else setState(Disconnected)
    }

    protected fun getListeners(forEventName: String) = listeners[forEventName].orEmpty()

    /**
     * Add in realtime event listener.
     */
    fun addListener(eventName: String, listener: RealtimeEventListener) {
        // Several listeners may share one event name, and each receives that event in the order it
        // was registered.
        listeners.getOrPut(eventName, ::mutableListOf).add(listener)
    }

    protected fun setState(state: RealTimeWebSocketState) {
        stateSubject.onNext(state)
        AppLogger.info("State changed to $state")
    }

    protected fun scheduleReconnect() {
        // Random.nextLong(1, 4) yields 1 to 3, so connect runs after 6 to 8 seconds. The timer is
        // tracked, so close cancels it.
        addDisposable(Single.timer(Random.nextLong(1, 4) + 5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .subscribeBy {
                connect()
            })
    }

    fun sendRaw(message: RealtimeMessage<*>): Single<JsonElement> {
        var newMessage = message

        // A message without its own topic takes the client's current topic.
        if (message.topic == null){
            newMessage = newMessage.copy(topic = topic)
        }

        val reference = newMessage.reference
        val messageJson = gson.toJson(newMessage)

        val subject = SingleSubject.create<JsonElement>()
        // Registered before sending, so an acknowledgement that arrives quickly on the socket
        // thread finds the subject.
        pendingRequests[reference] = subject
        // send and return
        AppLogger.info("Sending message $messageJson")
        // With no socket nothing is sent, and the returned Single only ends if a reply with this
        // reference arrives.
        socket?.let {
            it.send(messageJson)

            // Heartbeat messages are not recorded in the Chucker collector.
            if (message.event != "heartbeat") {
                // Record Sent Event
                collector.onError("WebSocket Log:", WebSocketInterceptor("Sent", message.toString()))
            }

        }
        // dispatchResponse completes or fails this subject when the matching acknowledgement
        // arrives.
        return subject
    }


    /**
     * This method and the two after it act only while the state is Connected. Each emits a copy of
     * that state with one flag changed, and in any other state they do nothing. This one sets
     * isChatJoined to false.
     */
    fun resetHeartbeat() {
        (stateSubject.value as? RealTimeWebSocketState.Connected)?.let {
            setState(it.copy(isChatJoined = false))
        }
    }

    fun markStale() {
        (stateSubject.value as? RealTimeWebSocketState.Connected)?.let {
            // Sets isChatJoined to true, the opposite of resetHeartbeat.
            setState(it.copy(isChatJoined = true))
        }
    }

    fun markPending() {
        (stateSubject.value as? RealTimeWebSocketState.Connected)?.let {
            // Sets isJoined to true. Only the fresh Connected state from onOpen sets it back to
            // false.
            setState(it.copy(isJoined = true))
        }
    }

    fun stateStream(): Observable<RealTimeWebSocketState> {
        // Only leading Dead values are skipped. Once another state has been emitted, a later Dead
        // still comes through.
        return stateSubject.skipWhile { it.isDead }
    }

    private val RealTimeWebSocketState.isDead
        get() = this is Dead

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        AppLogger.info("Closing connection with code:$code|reason: $reason")
        close()
        // close sets Disconnected first. Code 1000 is a normal closure and ends in Dead, while any
        // other code schedules a reconnect. The timer is added after close, so close's dispose
        // does not cancel it.
        if (code != 1000) scheduleReconnect() else setState(Dead)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        AppLogger.info("Peer initiated a close request with code:$code|reason:$reason, gracefully closing the connection from our end")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        AppLogger.logError(t, "Web socket has been closed due to an error")
        // Failures of a socket that is no longer the current one do not affect the connection.
        if (webSocket != socket) return

        // A failure while Dead keeps the client Dead with no retry. In any other state the client
        // goes Disconnected and schedules a reconnect, added after close for the same reason as in
        // onClosed.
        if (stateSubject.value is Dead) {
            close(true)
        } else {
            close()
            scheduleReconnect()
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        AppLogger.info("New message received $text")

        val message: RealtimeMessage<JsonElement> = try {
            // The same text is parsed twice: once as a generic message for its reference, event
            // and topic, and once as a typed event. A parse error is logged and rethrown out of
            // this callback.
            gson.fromJson(text, RealtimeMessageType().type)
        } catch (e: Exception) {
            AppLogger.logException(e)
            throw e
        }
        val event: RealtimeEvent = try {
            gson.fromJson(text, RealtimeEventType().type)
        } catch (e: Exception) {
            AppLogger.logException(e)
            throw e
        }
        // Acknowledgements answer pending requests and are not dispatched to listeners.
        if (event is PeerAcknowledged) {
            dispatchResponse(message)
        } else {
            // Record Received Event
            collector.onError("WebSocket Log:", WebSocketInterceptor("Received", text))

            // Listeners are chosen by the message's event name. A null topic is passed on as "".
            getListeners(message.event).forEach { it.onEvent(event, message.event, message.topic ?: "") }
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        // Each new connection starts with both flags false, which also clears any flags set
        // through the state-changing methods above.
        setState(RealTimeWebSocketState.Connected(false, false))
    }
}
