/*
 * Extension and top-level wrappers that forward straight to ViewUtils, LiveDataUtils, dialPhone
 * and showToast, adding nothing beyond default arguments.
 */
package common

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.core.utils.showToast as showToastOn
import app.navigation.LiveDataUtils
import app.navigation.ViewUtils
import app.navigation.dialPhone
import io.reactivex.disposables.Disposable

// The app.navigation and app.core.utils utilities in the forms that callers of this package use.

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/**
 * Throttles with a 500 ms window unless delayMillis says otherwise, and returns the Disposable so
 * the caller can dispose it.
 */
fun View.throttleClicks(delayMillis: Long = 500, action: (() -> Unit)?): Disposable =
    ViewUtils.throttleClicks(this, delayMillis, action)

/**
 * Leaves the delay to ViewUtils' default and discards the Disposable, so the caller cannot dispose
 * it.
 */
fun View.setThrottledClick(action: () -> Unit) {
    ViewUtils.throttleClicks(this, action = action)
}

/**
 * Start maps to ViewUtils' left side and end maps to its right side.
 */
fun TextView.setTextDrawables(
    startOfTheText: Pair<Int, Int?>? = null,
    endOfTheText: Pair<Int, Int?>? = null
) = ViewUtils.setTextDrawables(this, left = startOfTheText, right = endOfTheText)

fun TextView.setDrawableClickListeners(
    onDrawableStartClick: (() -> Unit)? = null,
    onDrawableEndClick: (() -> Unit)? = null
) = ViewUtils.setDrawableClickListeners(this, onDrawableStartClick, onDrawableEndClick)

fun Activity.callPhoneNumber(phoneNumber: String) = dialPhone(phoneNumber)

fun showToast(context: Context, text: String?) = context.showToastOn(text)

fun <T> LifecycleOwner.observeNonNull(data: LiveData<T>, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(this, data, action)
