package app.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Observe a LiveData and only react to non-null values.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    this.observe(owner, Observer<T> { value ->
        if (value != null) {
            // Null emissions are skipped, so the observer only ever receives non-null values.
            observer(value)
        }
    })
}
