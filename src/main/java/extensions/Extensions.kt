/*
 * Extension and top-level functions that forward to app.navigation's ViewUtils, LiveDataUtils and
 * context helpers. The aliased imports let the local wrappers reuse the helpers' names without
 * clashing. Several wrappers are synonyms: show and visible, inflate and inflateLayout, and
 * toAmount, format and formatAmount each call the same helper. Only setTextParts, setOnClick and
 * observe hold their own logic rather than forwarding.
 */
package extensions

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation.LiveDataUtils
import app.navigation.ViewUtils
import app.navigation.ViewUtils.formatAmount
import io.reactivex.disposables.Disposable
import java.util.Date
import app.navigation.dialPhone as dialPhoneFrom
import app.navigation.formatRelativeDateTime as formatRelativeDateTimeOf
import app.navigation.hasPermission as hasPermissionOf
import app.navigation.hideKeyboardOfFragment as hideKeyboardOf
import app.navigation.ifBothNonNull
import app.navigation.isAppIgnoringBatteryOptimizations as isIgnoringBatteryOptimizations
import app.navigation.isLocationEnabled as isLocationEnabledOn

// The app.navigation utilities in the forms that callers of this package use.

fun View.show() = ViewUtils.show(this)

/**
 * Delegates to ViewUtils.hide; it is the counterpart of show.
 */
fun View.hide() = ViewUtils.hide(this)

/**
 * Same call as show.
 */
fun View.visible() = ViewUtils.show(this)

fun View.makeInvisible() = ViewUtils.makeInvisible(this)

fun View.enable() = ViewUtils.enable(this)

fun View.disable() = ViewUtils.disable(this)

fun View.fadeOut() = ViewUtils.fadeOut(this)

/**
 * Delay defaults to 500 ms. The returned Disposable comes from ViewUtils and is what a caller
 * keeps to stop the throttled listener.
 */
fun View.throttleClicks(delayMillis: Long = 500, action: (() -> Unit)?): Disposable =
    ViewUtils.throttleClicks(this, delayMillis, action)

/**
 * Uses ViewUtils' own default delay and drops the returned Disposable, so the caller cannot stop
 * this subscription.
 */
fun View.delayedClickListener(action: () -> Unit) {
    ViewUtils.throttleClicks(this, action = action)
}

/**
 * A plain listener with no throttling, unlike throttleClicks.
 */
fun View.setOnClick(onClick: () -> Unit) = setOnClickListener { onClick() }

/**
 * Identical to inflateLayout; both call ViewUtils.inflateLayout.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = ViewUtils.inflateLayout(this, layoutRes)

fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View = ViewUtils.inflateLayout(this, layoutRes)

/**
 * Currency is required, while a null amount is passed through for ViewUtils to handle.
 */
fun TextView.setAmount(amount: Double?, currency: String) = ViewUtils.setAmountText(this, amount, currency)

/** Shows the given parts one after another, separated by a space; null parts are left out. */
fun TextView.setTextParts(vararg parts: String?) {
    // Only nulls are dropped, so setTextParts("a", null, "b") shows "a b" but ("a", "", "b") shows
    // "a  b" with two spaces. No parts at all give empty text.
    text = parts.filterNotNull().joinToString(" ")
}

/**
 * toAmount, format and formatAmount all call the same ViewUtils.formatAmount.
 */
fun Double.toAmount(): String = formatAmount()

fun Double.format(): String = formatAmount()

fun formatAmount(amount: Double): String = amount.formatAmount()

fun Date.formatRelativeDateTime(resources: Resources, dayInWords: Boolean) =
    formatRelativeDateTimeOf(resources, dayInWords)

fun dialPhone(context: Context, phoneNumber: String) = context.dialPhoneFrom(phoneNumber)

fun hasPermission(context: Context, permission: String) = context.hasPermissionOf(permission)

fun isAppIgnoringBatteryOptimizations(context: Context) = context.isIgnoringBatteryOptimizations()

fun isLocationEnabled(context: Context) = context.isLocationEnabledOn()

fun Fragment.hideKeyboardOfFragment() = hideKeyboardOf()

inline fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? = ifBothNonNull(p1, p2, block)

/**
 * Passes every value on, including null, unlike the observeNonNull forms below.
 */
fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    data.observe(owner) { action(it) }

/**
 * Three argument orders lead to the same LiveDataUtils.observeNonNull call.
 */
fun <T> LifecycleOwner.observeNonNull(data: LiveData<T>, onChange: (T) -> Unit) =
    LiveDataUtils.observeNonNull(this, data, onChange)

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onChange: (T) -> Unit) =
    LiveDataUtils.observeNonNull(owner, this, onChange)

/**
 * The JVM name is needed because this function and the LifecycleOwner extension above would
 * otherwise both compile to a static observeNonNull(LifecycleOwner, LiveData, Function1).
 */
@JvmName("observeNonNullWithOwner")
fun <T> observeNonNull(owner: LifecycleOwner, data: LiveData<T>, onChange: (T) -> Unit) =
    LiveDataUtils.observeNonNull(owner, data, onChange)
