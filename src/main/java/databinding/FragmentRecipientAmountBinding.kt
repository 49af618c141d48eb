/*
 * Finds the views of the amount screen by id once, at construction, and keeps the chosen amount
 * and its currency as local state. setAmount and setCurrency each store their own value and then
 * redraw the selected-amount text from both values, so they can be called in either order. The
 * loading and selection setters act only on the progress view and the Next button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import app.errors.formatMoney
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.driver.R

/** Binding of the amount screen: balance, amount cards, the chosen amount, its balance note, Next and Cancel. */
class FragmentRecipientAmountBinding(val root: View) {
    val balanceView: BalanceView = root.findViewById(R.id.mobileMoneyAmountBalance)
    val amountsGrid: GridLayout = root.findViewById(R.id.mobileMoneyAmountsGrid)
    val balanceInfo: TextView = root.findViewById(R.id.mobileMoneyBalanceInfo)
    val nextButton: Button = root.findViewById(R.id.mobileMoneyAmountNext)
    val cancelButton: Button = root.findViewById(R.id.mobileMoneyAmountCancel)
    private val selectedAmount: TextView = root.findViewById(R.id.mobileMoneySelectedAmount)
    private val progress: View = root.findViewById(R.id.mobileMoneyAmountProgress)
    /**
     * The amount starts at 0.0 and the currency at null. Any redraw made before both setters have
     * run uses these defaults.
     */
    private var amount = 0.0
    private var currency: String? = null

    fun setIsLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setAmount(amount: Double) {
        this.amount = amount
        showAmount()
    }

    fun setCurrency(currency: String?) {
        this.currency = currency
        showAmount()
    }

    /**
     * Next stays enabled only while the caller reports a selection.
     */
    fun setHasSelection(hasSelection: Boolean) {
        nextButton.isEnabled = hasSelection
    }

    private fun showAmount() {
        // A null currency becomes an empty string, and trim drops the leading space that is left.
        // For example, a null currency with 50.0 gives only the formatted amount, while a currency
        // code gives the code, one space and the amount.
        selectedAmount.text = "${currency.orEmpty()} ${amount.formatMoney()}".trim()
    }

    companion object {
        /**
         * LayoutInflater returns parent instead of the new view when attach is true, so in that
         * case root is the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentRecipientAmountBinding(inflater.inflate(R.layout.fragment_recipient_amount, parent, attach))
    }
}
