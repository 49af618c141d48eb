/*
 * Stores the access and refresh tokens in a SharedPreferencesStore under two fixed keys. Reads
 * come back as a Single, changes to the refresh token can be watched as an Observable, and writes
 * and clearing go straight to the store.
 */
package app.auth

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import prefs.BaseLocalDataSource
import prefs.SharedPreferencesStore

class TokenStorage(private val assistant: SharedPreferencesStore) : BaseLocalDataSource() {
    companion object {
        private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
        private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
    }

    /**
     * Each access to this property creates a new Single for the stored value.
     */
    val accessToken: Single<String>
        get() = assistant.getStringSingle(ACCESS_TOKEN_KEY)

    val refreshToken: Single<String>
        get() = assistant.getStringSingle(
            REFRESH_TOKEN_KEY
        )

    fun clearTokens(): Completable = assistant.clear(true)

    fun observeRefreshToken(): Observable<String> {
        return assistant.observeString(
            REFRESH_TOKEN_KEY
        )
    }

    fun saveAccessToken(token: String) = assistant.putString(ACCESS_TOKEN_KEY, token)

    fun saveRefreshToken(token: String) = assistant.putString(REFRESH_TOKEN_KEY, token)
}
