/*
 * TextView helpers that set tinted compound drawables and show an amount with its currency,
 * optionally masked; TextViewUtils forwards to them.
 */
package app.core.utils

import android.widget.TextView
import app.errors.MoneyFormatter
import app.ids.R
import app.navigation.ViewUtils

/**
 * Each Pair holds a drawable resource and an optional tint resource for one slot.
 */
internal fun TextView.setDrawables(
    start: Pair<Int, Int?>? = null,
    end: Pair<Int, Int?>? = null,
    top: Pair<Int, Int?>? = null,
    bottom: Pair<Int, Int?>? = null
) {
    val startDrawable = this.drawableFor(start?.first, start?.second)
    val endDrawable = this.drawableFor(end?.first, end?.second)
    val topDrawable = this.drawableFor(top?.first, top?.second)
    val bottomDrawable = this.drawableFor(bottom?.first, bottom?.second)

    // The relative setter takes start, top, end and bottom in that order, so start and end follow
    // layout direction and each drawable keeps its intrinsic size.
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        topDrawable,
        endDrawable,
        bottomDrawable
    )
}

/** The drawable tinted with tintRes, or with its tint cleared when tintRes is null. */
private fun TextView.drawableFor(drawableRes: Int?, tintRes: Int?) =
    ViewUtils.getTintedDrawable(this, drawableRes, tintRes)

fun TextView.setMaskedAmount(
    amount: Double,
    currency: String,
    isMasked: Boolean = false
) {
    // Fills amount_with_currency with the currency and either the formatted amount or a fixed
    // six-character mask, so the currency stays visible when masked.
    text = resources.getString(
        R.string.amount_with_currency,
        currency,
        if (!isMasked) MoneyFormatter.format(amount) else "\u2022\u2022\u2022\u2022\u2022\u2022"
    )
}

fun TextView.setMaskedText() {
    // Replaces the whole text, currency included, with the same mask.
    text = "\u2022\u2022\u2022\u2022\u2022\u2022"
}

object TextViewUtils {
    fun setDrawables(textView: TextView, drawableRight: Pair<Int, Int?>? = null) =
        textView.setDrawables(end = drawableRight)

    fun setMaskedAmount(textView: TextView, amount: Double, currency: String, isMasked: Boolean = false) =
        textView.setMaskedAmount(amount, currency, isMasked)

    fun setMaskedText(textView: TextView) = textView.setMaskedText()

    /**
     * The Int is widened to Double and is never masked.
     */
    fun setAmount(textView: TextView, amount: Int, currency: String) =
        textView.setMaskedAmount(amount.toDouble(), currency)
}
