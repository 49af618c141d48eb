// Stands in for kotlinx-coroutines-rx2's rxSingle and Flow.asFlowable under the obfuscated name wt.c.
package wt

import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxSingle

/** rxSingle(block). */
fun <T : Any> c(block: suspend CoroutineScope.() -> T): Single<T> = rxSingle(block = block)

/** Flow.asFlowable(). */
fun <T : Any> Flow<T>.c(): Flowable<T> = asFlowable()
