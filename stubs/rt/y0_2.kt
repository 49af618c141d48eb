// Stands in for kotlinx.coroutines' Dispatchers under the obfuscated name rt.y0_2.
package rt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object y0_2 {
    /** Dispatchers.IO. */
    fun b(): CoroutineDispatcher = Dispatchers.IO
}
