/*
 * Wraps a SharedPreferences instance with RxJava reads and plain writes. A change listener
 * registered at construction feeds a BehaviorSubject seeded with the prefs. observeString maps
 * that subject to a stream of one key's value, so observers get the current value at once and then
 * each change. The Single reads take their value when called, not when subscribed.
 */
package prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class SharedPreferencesStore(
    private val prefs: SharedPreferences
) {

    private val changes =
        BehaviorSubject.createDefault<SharedPreferences>(prefs)
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { v: SharedPreferences, _: String? ->
        changes.onNext(v)
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun getBoolean(key: String): Single<Boolean> {
        return Single.just(prefs.getBoolean(key, false))
    }

    fun getFloat(
        key: String,
        defValue: Float = 0f
    ): Single<Float> {
        return Single.just(prefs.getFloat(key, defValue))
    }

    fun getStringSingle(
        key: String,
        defValue: String = "NO_VALUE"
    ): Single<String> {
        // A missing key yields the default. With the default NO_VALUE that becomes a
        // Failure.NotInDatabase error, while a caller-supplied default passes through instead.
        return Single.just(prefs.getString(key, defValue) ?: defValue).doOnSuccess {
            checkNotMissing(
                it
            )
        }
    }

    fun getString(
        key: String,
        defValue: String = "NO_VALUE"
    ): String? {
        return prefs.getString(key, defValue)
    }

    @SuppressLint("ApplySharedPref")
    fun clear(
        commit: Boolean = false
    ): Completable {
        return Completable.create { emitter ->
            try {
                // The commit branch pushes the prefs to observers itself after the synchronous
                // write. The apply branch leaves that to the change listener.
                if (commit) {
                    prefs.edit().clear().commit()
                    changes.onNext(prefs)
                } else {
                    prefs.edit().clear().apply()
                }
                emitter.onComplete()
            } catch (t: Exception) {
                // tryOnError skips delivery when the subscriber has already disposed.
                emitter.tryOnError(t)
            }
        }
    }

    fun observeString(
        key: String,
        defValue: String = "NO_VALUE"
    ): Observable<String> {
        // distinctUntilChanged drops changes to other keys that leave this value as it was.
        return changes
            .map { sharedPreferences: SharedPreferences -> sharedPreferences.getString(key, defValue) ?: defValue }
            .distinctUntilChanged()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun putBoolean(
        key: String,
        value: Boolean
    ) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putFloat(
        key: String,
        value: Float
    ) {
        prefs.edit().putFloat(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun putString(
        key: String,
        value: String,
        commit: Boolean = false
    ): Any {
        val editor =
            prefs.edit().putString(key, value)
        // Returns the Boolean result of commit, or Unit when applying.
        return if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    companion object {

        // The "NO_VALUE" default marks a key that is not stored
        private fun checkNotMissing(pref: String?) {
            // Only an exact match throws, and null passes.
            when (pref) {
                "NO_VALUE" -> throw Failure.NotInDatabase
            }
        }
    }
}
