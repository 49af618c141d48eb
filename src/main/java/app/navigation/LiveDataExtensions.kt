/*
 * Extension and top-level wrappers over LiveDataUtils.observeNonNull and FlowableRetryHelper.
 * observeNonNull, listenNonNull, nonNull and observeEvent pass the receiver as owner to the same
 * helper; only observe skips it and registers straight on LiveData.
 */
package app.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

// Extension forms of LiveDataUtils and FlowableRetryHelper, as callers in and beside this package
// use them.

fun <T> LifecycleOwner.observeNonNull(data: LiveData<T>, action: (T) -> Unit) =
        LiveDataUtils.observeNonNull(this, data, action)

/**
 * An extension receiver becomes the first parameter on the JVM, so without JvmName this would have
 * the same signature as the observeNonNull extension above.
 */
@JvmName("observeNonNullWithOwner")
fun <T> observeNonNull(owner: LifecycleOwner, data: LiveData<T>, action: (T) -> Unit) =
        LiveDataUtils.observeNonNull(owner, data, action)

fun <T> LifecycleOwner.listenNonNull(data: LiveData<T>, action: (T) -> Unit) =
        LiveDataUtils.observeNonNull(this, data, action)

fun <T> LifecycleOwner.nonNull(data: LiveData<T>, action: (T) -> Unit) =
        LiveDataUtils.observeNonNull(this, data, action)

fun <T> LifecycleOwner.observeEvent(data: LiveData<T>, action: (T) -> Unit) =
        LiveDataUtils.observeNonNull(this, data, action)

/**
 * Every value the LiveData emits reaches action, nulls included when T is nullable.
 */
fun <T> LifecycleOwner.observe(data: LiveData<T>, action: (T) -> Unit) =
        data.observe(this) { action(it) }

fun Flowable<Throwable>.takeErrors(count: Int) = FlowableRetryHelper.takeErrors(this, count)

fun Flowable<Throwable>.delayErrors(delay: Int, unit: TimeUnit) = FlowableRetryHelper.delayErrors(this, delay, unit)
