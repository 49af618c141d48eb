/*
 * Activity helpers for the status bar colour and the soft keyboard; ActivityUtils forwards to the
 * extensions.
 */
package app.core.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Activity.setStatusBarColor2(@ColorRes colorRes: Int) {
    window.apply {
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor2, colorRes)
    }
}

/**
 * Uses the focused view, or a new View when nothing has focus.
 */
fun Activity.hideKeyboard() = hideSoftInput(
    currentFocus ?: View(
        this
    )
)

object ActivityUtils {
    fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

    fun setStatusBarColor2(activity: Activity, @ColorRes colorRes: Int) = activity.setStatusBarColor2(colorRes)
}
