package core.app.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation.LiveDataUtils

// The LiveDataUtils observer in the form that callers of this package use.

fun <T> LifecycleOwner.observe(data: LiveData<T>, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(this, data, action)
