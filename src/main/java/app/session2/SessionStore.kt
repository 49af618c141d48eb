/*
 * Reactive access to the stored access and refresh tokens, plus clearing of the session.
 */
package app.session2

import io.reactivex.Completable
import io.reactivex.Single

interface SessionStore {
    fun clear(): Completable
    fun getAccessToken(): Single<String>
    fun getRefreshToken(): Single<String>
}
