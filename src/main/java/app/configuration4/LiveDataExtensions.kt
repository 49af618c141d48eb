/*
 * Three functions that all forward to LiveDataUtils.observeNonNull with an owner, a LiveData and
 * an action; they differ only in argument order and in whether the LiveData is the receiver.
 */
package app.configuration4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation.LiveDataUtils

// The LiveDataUtils observer in the forms that callers of this package use.

@JvmName("observeLiveDataWithOwner")
fun <T> observeLiveData(data: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(owner, data, action)

/**
 * The JvmName above is needed because this extension and the first function have the same JVM
 * signature.
 */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(owner, this, action)

fun <T> observeLifecycle(owner: LifecycleOwner, data: LiveData<T>, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(owner, data, action)
