/*
 * Renews the access token from the stored refresh token. The token is copied into the caller's
 * AuthTokenState, then passed with the isAccessTokenUnAuthorized flag to refreshAccessToken, whose
 * result value is dropped. Success, timeout and other failures each produce an analytics event.
 * That event carries a SHA-256 hex fingerprint instead of the token, and any error still reaches
 * the caller.
 */
package app.checkout

import analytics.CompositeAnalytics
import analytics4.AuthAnalyticsEvents
import auth2.AuthRepository
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import java.security.MessageDigest

/**
 * Refreshes access token (using refresh token)
 */
class RefreshTokenUseCase(
    private val loginRepository: AuthRepository,
    private val analyticsService: CompositeAnalytics
) {
    /**
     * The write to params.refreshToken happens inside flatMap. The reporting methods therefore see
     * the fetched token once the read succeeds, and the prior value if the read fails.
     */
    fun refreshToken(params: AuthTokenState): Completable {
        return loginRepository.refreshToken.flatMap { currentRefreshToken ->
            params.refreshToken = currentRefreshToken
            loginRepository.refreshAccessToken(currentRefreshToken,
                params.isAccessTokenUnAuthorized)
        }.ignoreElement().doOnComplete {
            reportRefreshSuccess(params)
        }.doOnError { throwable: Throwable ->
            reportRefreshError(params, throwable)
        }
    }

    private fun reportRefreshSuccess(params: AuthTokenState) {
        analyticsService.trackEvent(AuthAnalyticsEvents.loginSendAuth(
            refreshToken = fingerprint(params.refreshToken)))
    }

    private fun reportRefreshError(params: AuthTokenState, throwable: Throwable) {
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
     * Renders the 32 SHA-256 bytes of the UTF-8 token as 64 lowercase hex characters.
     */
    private fun fingerprint(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }


}
