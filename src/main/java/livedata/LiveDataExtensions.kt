package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation.LiveDataUtils

// The LiveDataUtils observer in the form that callers of this package use.

fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(owner, data, action)
