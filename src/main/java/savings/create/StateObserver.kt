/*
 * Wraps a plain callback as a LiveData Observer for state updates.
 */
package savings.create

import androidx.lifecycle.Observer

class StateObserver<T : Any>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
