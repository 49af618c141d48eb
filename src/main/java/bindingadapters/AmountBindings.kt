package bindingadapters

import android.widget.TextView
import app.navigation.ViewUtils

/**
 * Binding adapter that writes an amount with its currency into a text view.
 */
object AmountBindings {
    // A null currency is written as empty.
    @JvmStatic
    fun setAmount(view: TextView, amount: Double?, currency: String?) {
        ViewUtils.setAmountText(view, amount, currency.orEmpty())
    }
}
