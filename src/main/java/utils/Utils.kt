/*
 * Each function here is a one-line wrapper that delegates to a helper in another package, changing
 * only how it is called. The import aliases keep each delegated function apart from the wrapper
 * that shares its name, so every body names the imported helper. Several helpers appear twice, as
 * an extension and as a plain function or with receiver and argument swapped, and both forms reach
 * the same call.
 */
package utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation.LiveDataUtils
import app.navigation.ViewUtils
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import app.core.utils.addTextChangedListener as addTextChangedListenerOf
import app.core.utils.formatPhoneNumber as formatPhoneNumberOf
import app.core.utils.hasPermission as fragmentHasPermission
import app.core.utils.normalizePhoneNumber as normalizePhoneNumberOf
import app.core.utils.setDrawableClickListeners as setDrawableClickListenersOf
import app.core.utils.setDrawables as setDrawablesOf
import app.core.utils.showToast as showToastOf
import app.navigation.enableLocationServices as enableLocationServicesOf
import app.navigation.hasPermission as contextHasPermission
import app.navigation.isAppIgnoringBatteryOptimizations as isIgnoringBatteryOptimizations
import app.navigation.isLocationEnabled as isLocationEnabledOn
import app.navigation.registerReceiverForAction as registerReceiverFor
import app.navigation.unregisterReceiverSafely as unregisterReceiverOf

// The app.navigation and app.core.utils utilities in the forms that callers of this
// package use.

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

/**
 * Plain-function twin of View.hide; both call ViewUtils.hide.
 */
fun gone(view: View) = ViewUtils.hide(view)

fun visible(view: View) = ViewUtils.show(view)

/**
 * Clicks are throttled over delayMillis, which is 500 ms unless given; the caller owns the
 * returned Disposable.
 */
fun View.throttleClicks(delayMillis: Long = 500, action: (() -> Unit)?): Disposable =
    ViewUtils.throttleClicks(this, delayMillis, action)

/**
 * Wraps the listener so the clicked View argument is dropped and onClick takes no parameters.
 */
fun View.setOnClick(onClick: () -> Unit) = setOnClickListener { onClick() }

/**
 * Both texts are resolved from resource ids on this view's context; a null actionRes becomes an
 * empty action text.
 */
fun View.showSnackBar(@StringRes messageRes: Int, @StringRes actionRes: Int?, length: Int, actionResult: () -> Unit): Snackbar =
    ViewUtils.showSnackbarWithAction(
        this, context.getString(messageRes), actionRes?.let { context.getString(it) } ?: "", length,
        actionListener = actionResult
    )

/**
 * Text form of showSnackBar; a null actionName is likewise sent as an empty string.
 */
fun View.showSnackBarText(message: String, actionName: String?, length: Int, actionResult: () -> Unit): Snackbar =
    ViewUtils.showSnackbarWithAction(this, message, actionName ?: "", length, actionListener = actionResult)

fun EditText.addTextChangedListener(onChanged: (String) -> Unit) = addTextChangedListenerOf(onChanged)

fun EditText.setDrawableClickListeners(
    onStartClick: (() -> Unit)? = null,
    onEndClick: (() -> Unit)? = null,
    onOtherTouch: (() -> Unit)? = null
) = setDrawableClickListenersOf(onStartClick, onEndClick, onOtherTouch)

fun TextView.setDrawables(
    start: Pair<Int, Int?>? = null,
    end: Pair<Int, Int?>? = null,
    top: Pair<Int, Int?>? = null,
    bottom: Pair<Int, Int?>? = null
) = setDrawablesOf(start, end, top, bottom)

fun Activity.setStatusBarColor(@ColorRes color: Int) = ViewUtils.setStatusBarColor(this, color)

fun Activity.enableLocationServices() = enableLocationServicesOf()

fun Context.formatPhoneNumber(phone: String) = formatPhoneNumberOf(phone)

fun Context.showToast(text: String?) = showToastOf(text)

/**
 * The Context and Fragment forms forward to different helpers, kept apart by the two import
 * aliases.
 */
fun Context.hasPermission(permission: String) = contextHasPermission(permission)

fun Fragment.hasPermission(permission: String) = fragmentHasPermission(permission)

fun Context.isAppIgnoringBatteryOptimizations() = isIgnoringBatteryOptimizations()

fun Context.isLocationEnabled() = isLocationEnabledOn()

/**
 * The type parameter and both arguments pass through to the aliased helper unchanged.
 */
inline fun <reified R : BroadcastReceiver> Context.registerReceiverForAction(receiver: R, action: String) =
    registerReceiverFor(receiver, action)

inline fun <reified R : BroadcastReceiver> Context.unregisterReceiverSafely(receiver: R) =
    unregisterReceiverOf(receiver)

fun String.normalizePhoneNumber(countryCode: String) = normalizePhoneNumberOf(countryCode)

/**
 * Receiver form of safeLet below; both forward to app.navigation.ifBothNonNull with the same
 * arguments in the same order.
 */
inline fun <T1, T2, R> T1?.ifBothNonNull(p2: T2?, block: (T1, T2) -> R): R? =
    app.navigation.ifBothNonNull(this, p2, block)

inline fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
    app.navigation.ifBothNonNull(p1, p2, block)

/**
 * LiveDataUtils.observeNonNull takes the owner first; this form and the one below differ only in
 * which value is the receiver.
 */
fun <T> LifecycleOwner.observeNonNull(data: LiveData<T>, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(this, data, action)

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, action: (T) -> Unit) =
    LiveDataUtils.observeNonNull(owner, this, action)
