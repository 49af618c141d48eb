/*
 * Looks up the views of the other-amount sheet once, when the binding is built over an inflated
 * root. It holds no state and runs no logic, so callers fill in and toggle these views themselves.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.android_core_ui.presentation.views.BodaAmountInputEditText
import com.gartara.driver.R

/** Binding of the other-amount sheet. */
class OtherAmountBinding(val root: View) {
    val closeButton: Button = root.findViewById(R.id.otherAmountClose)
    val balanceView: BalanceView = root.findViewById(R.id.otherAmountBalance)
    val currencyText: TextView = root.findViewById(R.id.otherAmountCurrency)
    val amountInput: BodaAmountInputEditText = root.findViewById(R.id.otherAmountInput)
    val limitsText: TextView = root.findViewById(R.id.otherAmountLimits)
    val kycHintText: TextView = root.findViewById(R.id.otherAmountKycHint)
    val loadingView: View = root.findViewById(R.id.otherAmountLoading)
    val continueButton: Button = root.findViewById(R.id.otherAmountContinue)

    companion object {
        // LayoutInflater returns parent instead of the new view when attach is true. In that case
        // root is the parent and every lookup searches the whole parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            OtherAmountBinding(inflater.inflate(R.layout.dialog_mobile_money_other_amount, parent, attach))
    }
}
