package ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.errors.MoneyFormatter

/**
 * Commas are stripped before parsing, so "1,500" formats from 1500.0. Non-numeric text throws
 * NumberFormatException.
 */
fun String.formatAmount() : String {
    val amount = AmountInputWatcher.stripSeparators(this).toDouble()
    return MoneyFormatter.format(amount)
}

fun String.parseAmount(): Double {
    return replace(",","").toDouble()
}

/** Observes [data] for [owner], passing only non-null values to [action]. */
fun <T> observeNonNull(owner: LifecycleOwner, data: LiveData<T>, action: (T) -> Unit) {
    data.observe(owner, Observer { if (it != null) action(it) })
}

/** Observes [data] for [owner], passing only non-null values to [action]. */
fun <T> subscribeNonNull(data: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) {
    data.observe(owner, Observer { if (it != null) action(it) })
}

/**
 * Removes each whitespace character, so "a b\tc" becomes "abc".
 */
fun String.removeWhitespace(): String = "\\s".toRegex().replace(this, "")
