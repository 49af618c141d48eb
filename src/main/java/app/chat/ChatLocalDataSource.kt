/*
 * Keeps chat messages as a string set in SharedPreferences under one key and mirrors that set into
 * a BehaviorSubject of lists. Writes go straight to preferences. Only observeMessages pushes
 * values into the subject, when it is subscribed and while its change listener is registered, so
 * getMessages().value can be null or stale otherwise.
 */
package app.chat

import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ChatLocalDataSource(
    private val sharedPreferences: SharedPreferences
) {
    private val messages = BehaviorSubject.create<List<String>>()

    fun clear() {
        sharedPreferences.edit().putStringSet(MESSAGE_KEY, emptySet()).apply()
    }

    fun getMessages() = messages

    fun addMessage(message: String) {
        val preference: Set<String> = sharedPreferences.getStringSet(MESSAGE_KEY, emptySet()) ?: emptySet()
        // Adds to a fresh copy, not to the set returned by getStringSet. Being a set, the same
        // string added twice is stored once, and insertion order is not kept.
        val mutable = preference.asIterable().toList().toMutableSet()
        mutable.add(message)
        sharedPreferences.edit().putStringSet(MESSAGE_KEY, mutable).apply()
    }

    fun observeMessages(): Observable<List<String>> {

        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (MESSAGE_KEY == key) {
                val objects: Set<String> = prefs.getStringSet(key, null)  ?: emptySet()
                messages.onNext(objects.asIterable().toList())
            }
        }
        // LATEST passes only the newest list to a slow consumer, and distinctUntilChanged drops a
        // list equal to the one before it.
        return messages.toFlowable(BackpressureStrategy.LATEST)
            .doOnSubscribe {
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                val trip = sharedPreferences.getStringSet(MESSAGE_KEY, emptySet()) ?: emptySet()
                messages.onNext(trip.asIterable().toList())
            }
            .doOnCancel { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            .toObservable()
            .distinctUntilChanged()
    }

    fun saveMessages(serialized: List<String>) {
        sharedPreferences.edit().putStringSet(MESSAGE_KEY, serialized.toSet()).apply()
    }

    private companion object {
        const val MESSAGE_KEY = "MESSAGE_KEY"
    }

}
