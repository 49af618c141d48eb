package app.configuration4

import android.widget.TextView
import app.errors.formatMoney

/** Shows an amount with its currency, "UGX 5,000". */
object ImageLoader {
    fun setAmount(textView: TextView, amount: Double, currency: String) {
        textView.text = "$currency ${amount.formatMoney()}"
    }
}
