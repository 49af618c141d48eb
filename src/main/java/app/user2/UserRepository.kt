/*
 * Stores the current user as JSON under USER_KEY, along with two simple flags, in
 * SharedPreferencesStore. User writes are paired with CurrentUserHolder so live observers see the
 * changes. storeUser notifies the holder and then writes, and getUser reads the value back
 * synchronously.
 */
package app.user2

import app.user.data.CurrentUserHolder
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.User
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.EOFException
import java.io.IOException
import prefs.SettingsProvider
import prefs.SharedPreferencesStore

class UserRepository(
    private val preferences: SharedPreferencesStore,
    private val userUpdatesNotifier: CurrentUserHolder,
) : SettingsProvider() {

    companion object {
        private const val USER_KEY = "USER_KEY"
        private const val DRIVER_MODE = "DRIVER_MODE"
        private const val FLOAT_USER_RATING_KEY = "FLOAT_USER_RATING_KEY"
    }

    fun storeUser(user: User): Single<User> {
        return Single.create { emitter ->
            userUpdatesNotifier.emitUser(user)
            val userString = gsonProvider.get().toJson(user)
            preferences.putString(USER_KEY, userString)
            emitter.onSuccess(user)
        }
    }

    fun setDriverMode(driverMode: Boolean) {
        preferences.putBoolean(DRIVER_MODE, driverMode)
    }

    fun getDriverMode(): Single<Boolean> {
        // A missing or unreadable flag is treated as false, whereas errors from the rating getter
        // below reach the caller.
        return preferences.getBoolean(DRIVER_MODE).onErrorReturn { false }
    }

    fun setFloatUserRating(floatUserRating: Float) {
        preferences.putFloat(FLOAT_USER_RATING_KEY, floatUserRating)
    }

    fun getFloatUserRating(): Single<Float> {
        return preferences.getFloat(FLOAT_USER_RATING_KEY)
    }

    fun getUser(): Single<User> {
        // blockingGet reads and parses at once on the caller's thread when getUser is called, not
        // when the returned Single is subscribed.
        val userString = preferences.getStringSingle(USER_KEY)
        try {
            userString.blockingGet().let {
                return Single.just(gsonProvider.get().fromJson(it, User::class.java))
            }
        } catch (e: Exception) {
            // I/O failures, or a message containing NotInDatabase in any case, become
            // Failure.NotInDatabase. Any other exception is passed on unchanged.
            if (e is EOFException || e is IOException ||
                e.message?.contains("NotInDatabase", true) == true
            ) {
                return Single.error(Failure.NotInDatabase)
            }
            return Single.error(e)
        }
    }

    fun observeUser(): Observable<User> {
        return userUpdatesNotifier.observeUser()
    }

    /**
     * Order matters: the stored state is cleared first, and only after that succeeds
     * are the user update observers reset.
     */
    fun clearUser(): Completable {
        return preferences.clear().andThen(Completable.fromAction { userUpdatesNotifier.reset() })
    }
}
