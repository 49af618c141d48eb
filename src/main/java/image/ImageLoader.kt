package image

import android.widget.TextView
import app.errors.MoneyFormatter

/**
 * Writes an amount with its currency into a text view, e.g. "UGX 1,000".
 */
object ImageLoader {
    fun load(textView: TextView, amount: Long, currency: String?) {
        textView.text = "${currency.orEmpty()} ${MoneyFormatter.format(amount)}"
    }
}
