package app.extensions

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.core.utils.showToast as showToastOn
import app.navigation.ViewUtils
import app.navigation.cancelFragmentVibration
import app.navigation.dialPhone as dialPhoneFrom

// The app.navigation and app.core.utils utilities in the forms that callers of this package use.

fun View.hide() = ViewUtils.hide(this)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.setDebouncedOnClick(action: () -> Unit) {
    ViewUtils.throttleClicks(this, action = action)
}

fun ProgressBar.setProgressColor(@ColorRes color: Int) = ViewUtils.setProgressColor(this, color)

fun Context.dialPhone(phoneNumber: String) = dialPhoneFrom(phoneNumber)

fun Fragment.showToast(@StringRes resId: Int) = showToastOn(resId)

fun <T> LifecycleOwner.observe(data: LiveData<T>, action: (T) -> Unit) =
    data.observe(this) { action(it) }

/** Stops the alert this screen's fragment started (the vibration of the default pattern). */
fun Fragment.stopPlayer() = cancelFragmentVibration()
