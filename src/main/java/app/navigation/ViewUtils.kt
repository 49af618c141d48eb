/*
 * Stateless view helpers: visibility and fade animations, drawable tinting and placement, amount
 * formatting and colouring, swipe-refresh setup, throttled clicks, compound-drawable hit testing
 * and snackbars. Most functions act directly on the given view. The fade helpers tie a visibility
 * change to the end of the view's animation. throttleClicks returns a Disposable that the caller
 * must dispose to stop listening.
 */
package app.navigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.exception.StackTraceWrapperException
import app.res.ColorIds
import app.res.ResourceIdsPrimary
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import drawables.ContextDrawables
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeUnit

object ViewUtils {
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun View.gone() = hide(this)

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * False gives GONE, not INVISIBLE, so the view also gives up its layout space.
     */
    fun setVisible(view: View, visible: Boolean) {
        if (visible) {
            show(view)
        } else {
            hide(view)
        }
    }

    fun crossFade(to: View, from: View) {
        fadeIn(to)
        fadeOut(from)
    }

    /**
     * Visibility is set before alpha 0 so the fade itself is seen. fadeOut leaves a view GONE at
     * alpha 0, so show() alone keeps it see-through, while this function resets alpha first.
     */
    fun fadeIn(view: View, duration: Long = 200) {
        show(view)
        view.alpha = 0f
        view.animate().setDuration(duration).alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        show(view)
                    }
                })
    }

    fun fadeOut(view: View, duration: Long = 200) {
        view.alpha = 1f
        view.animate().setDuration(duration).alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        hide(view)
                    }
                })
    }

    /**
     * Null and 0 both give false.
     */
    fun isNonZero(value: Int?): Boolean {
        return value != null && value != 0
    }

    /**
     * The container is passed as parent even when not attaching, so its layout params apply to the
     * inflated root.
     */
    fun inflateLayout(container: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
            LayoutInflater.from(container.context).inflate(layoutRes, container, attachToRoot)

    fun clearError(layout: TextInputLayout) {
        layout.error = " "
        layout.error = null
    }

    /**
     * The result is truncated: 16 dp at density 2.0 gives 32 px, while 3 dp at density 1.5 gives
     * 4.5, which becomes 4.
     */
    fun Int.dpToPx(displayMetrics: DisplayMetrics) = (this * displayMetrics.density).toInt()

    fun enable(view: View) {
        view.isEnabled = true
    }

    fun disable(view: View) {
        view.isEnabled = false
    }

    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
        val window = activity.window
        // Without this flag the window does not draw the status bar background, and the colour set
        // next has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    fun setProgressColor(progress: ProgressBar, @ColorRes color: Int) {
        progress.context?.let {
            // SRC_IN keeps the drawable's shape and replaces its colours with the resolved tint.
            progress.indeterminateDrawable.setColorFilter(
                    ContextCompat.getColor(it, color),
                    PorterDuff.Mode.SRC_IN)
        }
    }

    fun setTextDrawables(view: TextView,
                         left: Pair<Int, Int?>? = null,
                         right: Pair<Int, Int?>? = null,
                         top: Pair<Int, Int?>? = null,
                         bottom: Pair<Int, Int?>? = null) {
        // Each pair is a drawable id and an optional tint id. The relative setter takes start,
        // top, end, bottom, so left lands at start and right at end, and these swap in
        // right-to-left layouts.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(getTintedDrawable(view, left?.first, left?.second),
                getTintedDrawable(view, top?.first, top?.second),
                getTintedDrawable(view, right?.first, right?.second),
                getTintedDrawable(view, bottom?.first, bottom?.second))
    }

    fun setButtonDrawables(button: RadioButton,
                           left: Pair<Int, Int?>? = null,
                           right: Pair<Int, Int?>? = null,
                           top: Pair<Int, Int?>? = null,
                           bottom: Pair<Int, Int?>? = null) {

        button.setCompoundDrawablesRelativeWithIntrinsicBounds(getTintedDrawable(button, left?.first, left?.second),
                getTintedDrawable(button, top?.first, top?.second),
                getTintedDrawable(button, right?.first, right?.second),
                getTintedDrawable(button, bottom?.first, bottom?.second))
    }

    fun getTintedDrawable(view: View, id: Int?, tintRes: Int?): Drawable? =
            safeLet(view.context, id) { context, drawableRes ->
                ContextDrawables.getDrawable(context, drawableRes)?.apply {
                    // With a tint id the drawable is tinted to that colour. Without one, its tint
                    // list is cleared so it shows its own colours.
                    if (tintRes != null) {
                        DrawableCompat.setTint(this,
                                ContextCompat.getColor(context, tintRes))
                    } else {
                        setTintList(null)
                    }
                }
            }

    fun setAmountText(tv: TextView, amount: Double?, currency: String, changeColor: Boolean = false) {
        // The currency and the formatted amount fill the format's two arguments. A null amount
        // skips formatting and passes null.
        tv.text = tv.resources.getString(ResourceIdsPrimary.currencyAmountFormat, currency, amount?.formatAmount())
        if (changeColor) {
            setAmountColor(tv, amount)
        }
    }

    /**
     * Rounds toward zero with a dot for decimals, comma grouping and at most two places, so
     * 1234.567 gives "1,234.56". A tiny negative such as -0.001 formats as "-0", and the replace
     * removes that minus to give "0".
     */
    fun Double.formatAmount(): String = DecimalFormat("#,##0.##", DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }).apply {
        roundingMode = RoundingMode.DOWN
    }.format(this).replace("^-(?=0(\\\\.0*)?$)".toRegex(), "")

    // The call form of formatAmount that callers use as ViewUtils.formatAmount(amount).
    @JvmName("formatAmountOf")
    fun formatAmount(amount: Double): String = amount.formatAmount()

    fun setAmountColor(tv: TextView, amount: Double?) {
        // Only a negative amount gets the negative colour; zero, positive and null amounts all get
        // the positive colour.
        tv.setTextColor(ContextCompat.getColor(tv.context, when {
            amount != null && amount < 0 -> ColorIds.negativeColor
            amount != null && amount >= 0 -> ColorIds.positiveColor
            else -> ColorIds.positiveColor
        }))
    }

    fun setOnRefresh(layout: SwipeRefreshLayout, action: () -> Unit) {
        setRefreshColors(layout)
        layout.setOnRefreshListener { action() }
    }

    fun setRefreshColors(layout: SwipeRefreshLayout) {
        layout.setColorSchemeResources(ColorIds.primaryColor, ColorIds.accentColor)
    }

    /**
     * throttleFirst passes the first click and drops the rest for delayMillis, so taps at 0, 100
     * and 600 ms run the action at 0 and 600. A stream error is rethrown, wrapped in
     * StackTraceWrapperException with the original stack trace.
     */
    fun throttleClicks(view: View, delayMillis: Long = 500, action: (() -> Unit)?): Disposable =
            view.clicks()
                    .throttleFirst(delayMillis, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ action?.invoke() }, { throwable ->
                        throw StackTraceWrapperException(throwable.message
                                ?: "Unknown Reactive Click Exception!",
                                throwable.cause ?: throwable, throwable.stackTrace)
                    })

    fun setDrawableClickListeners(view: TextView,
                                  onStartIconClick: (() -> Unit)? = null,
                                  onEndIconClick: (() -> Unit)? = null,
                                  onTextClick: (() -> Unit)? = null) {
        view.setOnTouchListener { _, event ->
            val drawableStart = view.compoundDrawables[0]
            // compoundDrawables is ordered left, top, right, bottom. Both drawables are read on
            // every touch, so drawables set after setup are still hit-tested.
            val drawableEnd = view.compoundDrawables[2]
            if (event.action == MotionEvent.ACTION_UP) {
                when {
                    // Hit zones are measured from the view's edges. The start zone spans the
                    // drawable width plus paddingStart from the left. For a 300 px view with a 24
                    // px end drawable and 16 px paddingEnd, the end zone is x ≥ 260. The start
                    // zone is checked first, and a zone without a callback falls through to the
                    // next case, ending in onTextClick.
                    drawableStart != null && event.x <= drawableStart.bounds.width() + view.paddingStart
                            && onStartIconClick != null -> {
                        onStartIconClick.invoke()
                        return@setOnTouchListener false
                    }

                    drawableEnd != null && event.x >= view.width - drawableEnd.bounds.width() - view.paddingEnd
                            && onEndIconClick != null -> {
                        onEndIconClick.invoke()
                        return@setOnTouchListener false
                    }
                    else -> {
                        onTextClick?.invoke()
                    }
                }
            }
            // Always false, so the view still handles the touch as usual, including its own click
            // listeners.
            return@setOnTouchListener false
        }
    }

    fun showSnackbarWithAction(view: View,
                               message: String = "",
                               action: String = "",
                               length: Int = Snackbar.LENGTH_LONG,
                               @ColorRes actionColor: Int = ColorIds.primaryColor,
                               actionListener: () -> Unit = NoOpAction): Snackbar {
        val snack = Snackbar.make(view, message, length)
        // An empty action string shows a plain snackbar, and the listener and colour are used only
        // when an action is set.
        if (action.isNotEmpty()) {
            snack.setAction(action) { actionListener() }
            snack.setActionTextColor(ContextCompat.getColor(view.context, actionColor))
        }
        snack.show()
        // The snackbar is returned already shown, so the caller can dismiss it or add callbacks.
        return snack
    }

    /**
     * The message id is resolved before the call, so it must name an existing string. An action
     * id of 0 means no action is attached.
     */
    fun showSnackbar(view: View,
                     @StringRes messageResId: Int = 0,
                     action: Int = 0,
                     length: Int = Snackbar.LENGTH_LONG,
                     @ColorRes actionColor: Int = ColorIds.primaryColor,
                     actionListener: () -> Unit = EmptyAction) =
            showSnackbarWithAction(view, view.context.getString(messageResId), if (action == 0) "" else view.context.getString(action), length, actionColor, actionListener)

    /**
     * Default listener for showSnackbarWithAction; EmptyAction below is the identical default for
     * showSnackbar.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    object EmptyAction : () -> Unit {
        override fun invoke() {}
    }
}
