/*
 * Context helpers for null-tolerant resource lookups, phone number parsing, hiding the keyboard
 * and long toasts; ContextUtils forwards to some of them.
 */
package app.core.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Returns null only when the context itself is null.
 */
fun Context?.getColorOrNull(@ColorRes id: Int) = this?.let { ContextCompat.getColor(it, id) }

fun Context?.getDrawableOrNull(@DrawableRes id: Int) =
    this?.let { ContextCompat.getDrawable(it, id) }

fun Context.formatPhoneNumber(phone: String): Pair<String, String>? {
    return try {
        val util = PhoneNumberUtil.createInstance(this)
        // With an empty default region, only numbers written in international form with a leading
        // plus parse. For example, "+1 650 555 0100" gives ("US", "6505550100"). Any exception,
        // parse failures included, yields null.
        val parsed = util.parse(phone, "")
        val countryCode = util.getRegionCodeForCountryCode(parsed.countryCode)
        countryCode to parsed.nationalNumber.toString()
    } catch (e: Exception) {
        // Swallow error.
        null
    }
}

fun Context.hideSoftInput(view: View?) {
    view?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // Hides the keyboard for the view's window with no flags; a null view does nothing.
            hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}

fun Context.showToast(@StringRes resId: Int) {
    resources.getResourceName(resId) ?: return
    Toast.makeText(
        this,
        getString(resId),
        Toast.LENGTH_LONG
    ).show()
}

fun Context.showToast(text: String?) {
    // A null text shows no toast.
    text ?: return
    Toast.makeText(
        this,
        text,
        Toast.LENGTH_LONG
    ).show()
}

object ContextUtils {
    fun hideSoftInput(context: Context, view: View?) = context.hideSoftInput(view)

    fun getColorOrNull(context: Context?, @ColorRes id: Int) = context.getColorOrNull(id)

    fun formatPhoneNumber(context: Context, phone: String) = context.formatPhoneNumber(phone)
}
