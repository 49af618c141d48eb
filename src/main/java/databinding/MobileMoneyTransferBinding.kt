/*
 * Finds the views of the transfer summary once and keeps the chosen transaction, the recipient and
 * a separate numeric amount as state. Assigning amount or recipient redraws the fee line or the
 * recipient line from the new value. The numeric amount is only stored and read back and touches
 * no view. setIsLoading shows the progress view and disables the transfer button in one step.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.errors.formatMoney
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.driver.R
import entity.Transaction2
import model.Recipient

/** Binding of the mobile-money summary: balance, recipient, amount, fee, Send and the info button. */
class MobileMoneyTransferBinding(val root: View) {
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.mobileMoneySwipeRefresh)
    val balanceView: BalanceView = root.findViewById(R.id.mobileMoneyTransferBalance)
    val amountText: TextView = root.findViewById(R.id.mobileMoneyTransferAmount)
    val transferButton: Button = root.findViewById(R.id.mobileMoneyTransferButton)
    val infoButton: Button = root.findViewById(R.id.mobileMoneyInfoButton)
    private val recipientText: TextView = root.findViewById(R.id.mobileMoneyRecipient)
    private val feeText: TextView = root.findViewById(R.id.mobileMoneyTransferFee)
    private val progress: View = root.findViewById(R.id.mobileMoneyTransferProgress)
    /**
     * Holds the value given to setAmountValue. It is null until that call.
     */
    private var value: Double? = null

    var amount: Transaction2? = null
        set(value) {
            field = value
            // A null transaction sets null text, which clears the fee line. Otherwise the string
            // resource receives the currency and the formatted fee.
            feeText.text = value?.let { root.context.getString(R.string.mobile_money_fee, it.currency, it.fee.formatMoney()) }
        }

    var recipient: Recipient? = null
        set(value) {
            field = value
            // Name and phone are joined by one space, and nulls are dropped. For example, a null
            // name with a phone set gives only the phone, and both null gives an empty string
            // inside the resource.
            recipientText.text = value?.let { root.context.getString(R.string.mobile_money_to, listOfNotNull(it.name, it.phone).joinToString(" ")) }
        }

    /**
     * Returns the stored value as it is. No view is read.
     */
    val amountValue: Double? get() = value

    fun setAmountValue(amount: Double?) {
        value = amount
    }

    fun setIsLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        // The button is disabled for exactly as long as the progress view shows.
        transferButton.isEnabled = !loading
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MobileMoneyTransferBinding(inflater.inflate(R.layout.fragment_mobile_money_transfer, parent, attach))
    }
}
