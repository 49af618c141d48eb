/*
 * Fetches the session store's refresh token on the io scheduler.
 */
package app.startup

import app.session2.SessionStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GetFcmIdUseCase(private val tokenProvider: SessionStore) {

	/**
	 * An attempt that takes longer than 10 seconds errors. retry(1) resubscribes once, so at most
	 * two attempts run.
	 */
	operator fun invoke(params: Unit): Single<String> {
		return tokenProvider.getRefreshToken()
				.subscribeOn(Schedulers.io())
				.timeout(10, TimeUnit.SECONDS)
				.retry(1)
	}
}
