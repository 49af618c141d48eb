/*
 * Reads the access token on the io scheduler and reports it as the analytics user id. A failure or
 * a wait longer than 5000 ms gives an empty string instead of an error.
 */
package app.startup

import analytics.CompositeAnalytics
import app.session2.SessionStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TokenFetcher(
    private val tokenProvider: SessionStore,
    private val analyticsService: CompositeAnalytics,
) {

    fun fetchToken(params: Unit): Single<String> {
        return tokenProvider.getAccessToken()
            .subscribeOn(Schedulers.io())
            .timeout(5000, TimeUnit.MILLISECONDS)
            .doOnSuccess(this::trackToken)
            .onErrorResumeNext {
                // The fallback is emitted after doOnSuccess, so the empty string is never sent to
                // analytics.
                Single.just("")
            }
    }

    private fun trackToken(token: String) {
        analyticsService.setUserId(token)
    }
}
