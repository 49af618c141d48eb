package app.core.extensions

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.core.utils.getColorCompat as colorCompatOf
import app.navigation.LiveDataUtils

// The app.core.utils and LiveDataUtils helpers in the forms that callers of this package use.

fun Fragment.getColorCompat(@ColorRes color: Int) = colorCompatOf(color)

fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(owner, data, action)
