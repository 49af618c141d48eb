/*
 * Observes LiveData for a lifecycle owner and calls the listener only for non-null values,
 * silently dropping null emissions.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

object LiveDataUtils {
    fun <T> observeNonNull(owner: LifecycleOwner, data: LiveData<T>, listener: (T) -> Unit) {
        data.observe(owner) {
            invokeIfNotNull(listener, it)
        }
    }

    private fun <T> invokeIfNotNull(listener: (T) -> Unit, it: T?) {
        it?.let { listener(it) }
    }
}
