package app.errors

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats money the way app.navigation.ViewUtils.formatAmount does: ',' groups thousands and '.'
 * separates at most two decimals whatever the locale, rounded toward zero, so 1234.567 gives
 * "1,234.56" and 1500 gives "1,500".
 */
object MoneyFormatter {
    fun format(number: Number): String = DecimalFormat("#,##0.##", DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }).apply {
        roundingMode = RoundingMode.DOWN
    }.format(number)
}

fun Number.formatMoney(): String = MoneyFormatter.format(this)

fun formatAmount(number: Number): String = MoneyFormatter.format(number)
