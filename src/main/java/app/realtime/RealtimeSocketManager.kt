/*
 * Drives a realtime websocket on top of RealtimeWebSocketClient. Connecting follows session-state
 * updates: a Valid state first tries a token refresh and then opens the socket through the base
 * class, and any other state disconnects. Once open, a heartbeat runs every 5 s with a 5 s reply
 * deadline that closes and reconnects, and the client joins a per-user room and pushes the join
 * reply's service into RealTimeStatusStore. A 403 failure starts a background token refresh while
 * the base class handles the failure.
 */
package app.realtime

import android.net.Uri
import app.profile.RealTimeStatusStore
import auth2.AuthRepository
import com.google.gson.Gson
import com.gartara.data.entity.realtimestatus.EmptyPayload
import com.gartara.data.entity.realtimestatus.RealtimeMessage
import com.gartara.data.entity.ride.response.BoundTripResponse
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.user.SessionState
import com.gartara.domain.entity.user.User
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import app.provision.injection.EnvironmentManager
import realtime.RealtimeWebSocketClient
import user.repository.UserRepository
import com.chuckerteam.chucker.api.ChuckerCollector

class RealtimeSocketManager(
    httpClient: OkHttpClient,
    jsonParser: Gson,
    private val environmentManager: EnvironmentManager,
    private val loginRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val fenleTroNotificator: RealTimeStatusStore,
    chuckerCollector: ChuckerCollector
) :
    RealtimeWebSocketClient(httpClient, jsonParser, chuckerCollector) {

    /**
     * Timer for the latest heartbeat's reply deadline; a reply disposes it so the
     * close-and-reconnect does not fire.
     */
    private var heartbeatDisposable: Disposable? = null

    override fun getUrl(): Single<String> =
        Single.zip(
            userRepository.getUser(),
            loginRepository.fetchAccessToken(),
            rxSingle { environmentManager.getEnvironmentConfig() },
            { user, token, env -> Triple(user, token, env) }
        ).map {
            Uri.parse(it.third.webSocketAtlaxUrl)
                .buildUpon()
                .appendQueryParameter(TOKEN_KEY, it.second)
                .appendQueryParameter(APP_VSN_KEY, APP_VSN_FORMAT)
                .build()
                .toString()
        }

    /**
     * An existing socket makes this a no-op. The session subscription stays alive after
     * connecting, so later session changes keep calling connect or disconnect on a new thread.
     */
    override fun connect() {
        if (socket != null) return
        addDisposable(
            loginRepository.getSessionStateUpdates(false)
                .subscribeOn(Schedulers.newThread())
                .flatMapSingle { checkSessionState(it) }.subscribeBy(onNext = {
                    if (it !is SessionState.Valid) disconnect()
                    else super.connect()
                })
        )
    }

    /**
     * Refresh errors are swallowed, so a Valid state is passed on even when the refresh fails.
     */
    private fun checkSessionState(sessionState: SessionState): Single<SessionState> {
        return if (sessionState is SessionState.Valid) {
            loginRepository.refreshToken
                .flatMap { refreshLoginToken(it) }
                .ignoreElement()
                .onErrorComplete()
                .toSingleDefault(sessionState)
        } else Single.just(sessionState)
    }

    /**
     * The refresh runs on io with errors ignored, and the base failure handling runs at once
     * without waiting for it.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (response != null && response.code() == 403) {
            addDisposable(
                loginRepository.refreshToken
                    .subscribeOn(Schedulers.io())
                    .flatMap { refreshSocketToken(it) }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
            )
        }
        super.onFailure(webSocket, t, response)
    }


    /**
     * Base open handling runs before the heartbeat and room join start.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        startHeartbeat()
        startRoomSubscription()
    }

    /**
     * Each tick replaces heartbeatDisposable, so a reply cancels only the newest timer; send
     * errors are ignored, which leaves that timer to fire.
     */
    private fun startHeartbeat() {
        if (socket == null) return
        addDisposable(
            Observable.interval(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .subscribeBy(onNext = {
                    addDisposable(
                        sendRaw(
                            RealtimeMessage("phoenix", "heartbeat", EmptyPayload())
                        ).subscribeBy(onSuccess = { heartbeatDisposable?.dispose() }, onError = {})
                    )
                    // Without a heartbeat reply in time, the socket is closed and reconnected
                    heartbeatDisposable = Completable.timer(5L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .subscribeBy(onComplete = {
                            close()
                            scheduleReconnect()
                        })
                })
        )
    }

    /**
     * On success the channel name becomes the topic, markPending is called, and a non-null service
     * is pushed with no other status fields.
     */
    private fun startRoomSubscription() {
        addDisposable(
            userRepository.getUser()
                .subscribeOn(Schedulers.io())
                .flatMap { joinRoom(it) }
                .subscribeBy(onSuccess = {
                    topic = it.first
                    markPending()
                    it.second.service?.let { s ->
                        fenleTroNotificator.updateStatus(
                            RealTimeStatus(null, s)
                        )
                    }
                })
        )
    }

    /**
     * User id 42 gives channel room:rts::42; the raw reply is parsed with Gson and paired with
     * that name.
     */
    private fun joinRoom(user: User): Single<Pair<String, BoundTripResponse>> {
        return sendRaw(
            RealtimeMessage(
                "$ROOM_CHANNEL_NAME::${user.id}", "phx_join", EmptyPayload()
            )
        ).flatMap { Single.just(gson.fromJson(it, BoundTripResponse::class.java)) }
            .map { "$ROOM_CHANNEL_NAME::${user.id}" to it }
    }

    /**
     * Both refresh helpers make the same call with the flag true; callers drop the returned token
     * via ignoreElement.
     */
    private fun refreshSocketToken(refreshToken: String): Single<String> {
        return loginRepository.refreshAccessToken(refreshToken, true)
    }

    private fun refreshLoginToken(refreshToken: String): Single<String> {
        return loginRepository.refreshAccessToken(refreshToken, true)
    }

    /**
     * APP_VSN_FORMAT is sent as-is and repeats the version AuthInterceptor sends as app-version.
     */
    companion object {
        private const val TOKEN_KEY = "token"

        private const val APP_VSN_KEY = "app_vsn"
        private const val APP_VSN_FORMAT = "Android/6.3.4"
        private const val ROOM_CHANNEL_NAME = "room:rts"
    }
}
