/*
 * Lets LiveData be observed with a plain Kotlin lambda by wrapping it in an Observer.
 */
package app.core.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<T>.observe(owner: LifecycleOwner, crossinline observer: (T) -> Unit) {
    observe(owner, Observer { t -> observer(t) })
}

inline fun <T> LiveData<T>.observeNonNull(
    owner: LifecycleOwner,
    crossinline observer: (T) -> Unit
) {
    // Null values are skipped, so the lambda only sees non-null ones.
    observe(owner, Observer { t -> t?.let(observer) })
}

object LiveDataUtils {
    fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
        data.observe(owner, Observer { t -> observer(t) })
}
