package app.user2

import app.auth.TokenStorage
import com.gartara.domain.entity.user.SessionState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Manages the in-memory session state: the current token and whether the session
 * has expired.
 *
 * Note: [resetState] replaces the subject behind [emitSuspended], so observers subscribed
 * before a reset do not receive later suspended events.
 */
class SessionRepository(private val localDataSource: TokenStorage) {

    private var token: String? = null
    private var expired = false
    /**
     * Recreated on each reset, so observers must subscribe again after resetState.
     */
    private lateinit var sessionEvents: PublishSubject<Unit>

    init {
        resetState()
    }

    fun setToken(token: String) {
        this.token = token
    }

    fun getToken(): String? = token

    fun observeSessionState(skipInitialValue: Boolean): Observable<SessionState> {
        val refreshTokenEvents = localDataSource.observeRefreshToken()
            .skip(if (skipInitialValue) 1 else 0)
            .map { token -> if (token != "NO_VALUE") SessionState.Valid else SessionState.Expired(expired) }

        return Observable.merge(
            refreshTokenEvents,
            sessionEvents.map { SessionState.Suspended },
        )
    }

    fun resetState() {
        expired = false
        // A new subject stops earlier merged streams from seeing later emitSuspended calls.
        sessionEvents = PublishSubject.create()
    }

    fun setExpired(sessionExpired: Boolean) {
        expired = sessionExpired
    }

    fun emitSuspended() {
        sessionEvents.onNext(Unit)
    }
}
