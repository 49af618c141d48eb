/*
 * Wraps ViewUtils and a few sibling helpers in shorter names for visibility, enabling, click
 * handling, amount text, drawables, snackbars and small utilities. Many names are aliases: several
 * extensions forward to the same ViewUtils call, and top-level forms that take the view as a
 * parameter stand beside the extensions. Each wrapper only forwards its arguments; the behaviour
 * lives in the called helpers.
 */
package app.navigation

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.ViewUtils.dpToPx
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import java.util.Date

// Extension forms of the ViewUtils functions, as callers in and beside this package use them.

fun View.hide() = ViewUtils.hide(this)

/**
 * An extension's receiver compiles to its first parameter, so hide(View) would clash with
 * View.hide on the JVM. JvmName renames this one, and the same holds for show and makeInvisible
 * below.
 */
@JvmName("hideView")
fun hide(view: View) = ViewUtils.hide(view)

fun View.show() = ViewUtils.show(this)

@JvmName("showView")
fun show(view: View) = ViewUtils.show(view)

fun View.makeInvisible() = ViewUtils.makeInvisible(this)

@JvmName("makeViewInvisible")
fun makeInvisible(view: View) = ViewUtils.makeInvisible(view)

fun View.invisible() = ViewUtils.makeInvisible(this)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.showIf(condition: Boolean) = ViewUtils.setVisible(this, condition)

/** True while the view is VISIBLE; setting false makes it GONE. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    /**
     * Without JvmName the setter would compile to setVisible(View, boolean), the same signature as
     * the setVisible extension above.
     */
    @JvmName("setVisibleValue")
    set(value) = ViewUtils.setVisible(this, value)

fun View.enable() = ViewUtils.enable(this)

fun View.disable() = ViewUtils.disable(this)

fun crossFade(to: View, from: View) = ViewUtils.crossFade(to, from)

/**
 * Calls the dpToPx extension imported from ViewUtils, not itself, because this function is not an
 * extension.
 */
fun dpToPx(value: Int, displayMetrics: DisplayMetrics) = value.dpToPx(displayMetrics)

fun inflateLayout(container: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
        ViewUtils.inflateLayout(container, layoutRes, attachToRoot)

fun Int?.isNonZero() = ViewUtils.isNonZero(this)

/**
 * Returns the Disposable from ViewUtils so the caller can dispose it. The forms below drop it and
 * use ViewUtils's own default delay rather than this 500.
 */
fun View.throttleClicks(delayMillis: Long = 500, action: (() -> Unit)?): Disposable =
        ViewUtils.throttleClicks(this, delayMillis, action)

fun View.throttleClicksUnit(action: () -> Unit) {
    ViewUtils.throttleClicks(this, action = action)
}

fun View.onDebouncedClick(action: () -> Unit) {
    ViewUtils.throttleClicks(this, action = action)
}

fun View.setOnDebouncedClick(action: () -> Unit) {
    ViewUtils.throttleClicks(this, action = action)
}

fun View.setDebouncedClickListener(action: () -> Unit) {
    ViewUtils.throttleClicks(this, action = action)
}

fun View.setOnDebouncedClickListener(action: () -> Unit) {
    ViewUtils.throttleClicks(this, action = action)
}

/**
 * Plain listeners with no throttling, unlike the forms above; clickItem and setOnClick do the
 * same.
 */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun View.clickItem(action: () -> Unit) = setOnClickListener { action() }

fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

fun View.setMargins2(left: Int, top: Int, right: Int, bottom: Int) = setMargins(left, top, right, bottom)

fun View.shake() = createShakeAnimator()

/**
 * with(ViewUtils) makes the call resolve to the formatAmount of ViewUtils ahead of this top-level
 * extension.
 */
fun Double.formatAmount(): String = with(ViewUtils) { this@formatAmount.formatAmount() }

/**
 * Renamed on the JVM because formatAmount(Double) and the Double.formatAmount extension compile to
 * one signature.
 */
@JvmName("formatAmountOf")
fun formatAmount(amount: Double): String = amount.formatAmount()

/**
 * setFormattedAmount below makes the same call and leaves withSigns at ViewUtils's default.
 */
fun TextView.setAmountText(amount: Double?, currency: String, withSigns: Boolean = false) =
        ViewUtils.setAmountText(this, amount, currency, withSigns)

fun TextView.setFormattedAmount(amount: Double?, currency: String) =
        ViewUtils.setAmountText(this, amount, currency)

/**
 * Each side takes an optional pair of ints, passed to ViewUtils as given; a side left out stays
 * null.
 */
fun RadioButton.setButtonDrawables(left: Pair<Int, Int?>? = null,
                                   right: Pair<Int, Int?>? = null,
                                   top: Pair<Int, Int?>? = null,
                                   bottom: Pair<Int, Int?>? = null) =
        ViewUtils.setButtonDrawables(this, left, right, top, bottom)

fun TextView.setDrawableClickListeners(onLeftClick: (() -> Unit)? = null,
                                       onRightClick: (() -> Unit)? = null,
                                       onTextClick: (() -> Unit)? = null) =
        ViewUtils.setDrawableClickListeners(this, onLeftClick, onRightClick, onTextClick)

fun ProgressBar.setProgressColor(@ColorRes color: Int) = ViewUtils.setProgressColor(this, color)

fun setOnRefresh(layout: SwipeRefreshLayout, action: () -> Unit) = ViewUtils.setOnRefresh(layout, action)

fun View.showSnackbar(@StringRes messageResId: Int, @StringRes actionResId: Int, length: Int, action: () -> Unit): Snackbar =
        ViewUtils.showSnackbar(this, messageResId, actionResId, length, actionListener = action)

fun View.showSnackbarWithAction(message: String, actionText: String, length: Int, action: () -> Unit): Snackbar =
        ViewUtils.showSnackbarWithAction(this, message, actionText, length, actionListener = action)

fun Fragment.hideKeyboardInFragment() = hideKeyboard()

/**
 * JvmName keeps this apart from the isLocationEnabledFor extension below, which also compiles to
 * isLocationEnabledFor(Fragment).
 */
@JvmName("isLocationEnabledForFragment")
fun isLocationEnabledFor(fragment: Fragment) = fragment.isLocationEnabled()

fun Fragment.isLocationEnabledFor() = isLocationEnabled()

fun getDateWithTime(date: Date, resources: Resources, dayInWords: Boolean) =
        date.formatRelativeDateTime(resources, dayInWords)

/**
 * safeLet and nullSafeLet both forward to ifBothNonNull with the same arguments. Because they are
 * inline, the block is inlined at the call site.
 */
inline fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? = ifBothNonNull(p1, p2, block)

inline fun <T1, T2, R> nullSafeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? = ifBothNonNull(p1, p2, block)
