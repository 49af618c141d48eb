/*
 * Obtains a new session by reading the stored refresh token and re-authenticating with it plus the
 * user's password. The token that was read is written into the caller's params so the reporting
 * helpers can use it. Those helpers log only a SHA-256 fingerprint of the token. Errors are
 * reported, with timeouts kept separate, and still reach the caller.
 */
package app.checkout

import analytics.CompositeAnalytics
import analytics4.AuthAnalyticsEvents
import auth2.AuthRepository
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import java.security.MessageDigest

/**
 * Refreshes access token (by re authenticating using password)
 */
class PasswordRefreshUseCase(
    private val loginRepository: AuthRepository,
    private val analyticsService: CompositeAnalytics
) {

    /**
     * params is mutated: refreshToken is overwritten with the stored token before reauthenticate
     * runs. If reading the token fails, the field keeps whatever value it had.
     */
    fun refreshWithPassword(params: RefreshTokenCredentials): Completable {
        return loginRepository.refreshToken.flatMap { refreshToken ->
            params.refreshToken = refreshToken
            loginRepository.reauthenticate(
                refreshToken = refreshToken, password = params.password)
        }
            .ignoreElement()
            .doOnComplete {
                reportRefreshSuccess(params)
            }.doOnError { throwable ->
                reportRefreshError(params, throwable)
            }
    }

    private fun reportRefreshSuccess(params: RefreshTokenCredentials) {
        analyticsService.trackEvent(
            AuthAnalyticsEvents.loginSendPinAuth(
                refreshToken = fingerprint(params.refreshToken)))
    }

    private fun reportRefreshError(params: RefreshTokenCredentials, throwable: Throwable) {
        when (throwable) {
            is Failure.Timeout -> {
                analyticsService.trackEvent(
                    AuthAnalyticsEvents.loginSendAuthTimeout(fingerprint(params.refreshToken)))
            }
            else -> {
                analyticsService.trackEvent(AuthAnalyticsEvents.loginSendAuthError(
                    refreshToken = fingerprint(params.refreshToken),
                    throwable = throwable))
            }
        }
    }

    /**
     * Hashes the UTF-8 bytes and prints each of the 32 digest bytes as two lowercase hex digits,
     * giving 64 characters. A byte of -1 formats as ff, because Formatter treats a negative Byte
     * as unsigned.
     */
    private fun fingerprint(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
