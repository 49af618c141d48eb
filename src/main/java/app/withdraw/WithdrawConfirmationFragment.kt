/*
 * Shows a withdrawal summary (partner, address, amount, fee, tax and grand total) and starts PIN
 * confirmation for it. onViewCreated reads an EnterWithdrawConfirmationUI from the arguments that
 * newInstance wrote, splits it into the partner and the summary, binds the views, then wires the
 * buttons. The withdraw button opens a PIN dialog. Its result goes on to WithdrawResultFragment,
 * and cancelling it opens the forgot-PIN dialog. partner and withdrawSummary are lateinit and read
 * by every later step, so nothing may run before they are set.
 */
package app.withdraw

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.forgotpin.ForgotPinDialog
import app.navigation.formatAmount
import app.navigation.hide
import app.navigation.throttleClicks
import app.navigation.toggleKeyboard
import app.presentation.main.DialogData
import app.presentation.main.WithdrawConfirmPinDialogUI
import app.res.R
import app.withdraw.ui.EnterWithdrawConfirmationUI
import app.withdraw.ui.WithdrawConfirmationUI
import app.withdraw2.WithdrawResultFragment
import com.gartara.domain.entity.withdraw.Partner
import kotlinx.android.synthetic.main.fragment_withdraw_confirmation.*
import ui.base.BaseFragment
import java.io.IOException

class WithdrawConfirmationFragment : BaseFragment() {

    private lateinit var enterUi: EnterWithdrawConfirmationUI
    private lateinit var partner: Partner
    private lateinit var withdrawSummary: WithdrawConfirmationUI

    override val layoutId: Int = R.layout.fragment_withdraw_confirmation

    override val screenNameForAnalytics: String = "withdraw_confirmation_screen"

    /**
     * The grand total is amount plus commission plus tax, e.g. 100.0 + 2.0 + 0.5 = 102.5. It reads
     * the withdrawSummary field rather than a parameter, so that field must already be assigned.
     */
    private fun computeTotalAmount(): Double {
        val fee = withdrawSummary.transactionFee.commission + withdrawSummary.transactionFee.tax
        return withdrawSummary.amount + fee
    }

    private fun bindPartnerMetadata(partner: Partner) {
        // A non-empty till number fills till_label. If the metadata is null, or the till number is
        // null or empty, both till labels are hidden instead.
        partner.metadata?.tillNumber?.takeIf { it.isNotEmpty() }?.let {
            till_label.text = partner.metadata?.tillNumber
        } ?: run {
            till_label.hide()
            till_num_label.hide()
        }
    }

    private fun bindConfirmation(partner: Partner, confirmation: WithdrawConfirmationUI) {
        val currency = confirmation.purchaseData.wallet.currency
        val tax = confirmation.transactionFee.tax
        val fee = confirmation.transactionFee.commission
        // The total comes from withdrawSummary, not from confirmation. onViewCreated passes that
        // same object, so the shown total agrees with the shown amount, fee and tax.
        val totalAmount = computeTotalAmount()

        // With no second address line only the area is shown. Otherwise the area and line2 both go
        // through the withdraw_location format.
        withdraw_address_text.text =
                if (partner.address?.line2.isNullOrEmpty()) partner.address?.area
                else getString(R.string.withdraw_location, partner.address?.area, partner.address?.line2)
        withdraw_partner_name_text.text = partner.name
        withdraw_amount_text.text = getString(R.string.amount_with_currency, currency, formatAmount(confirmation.amount))
        withdraw_fee_amount_text.text = getString(R.string.amount_with_currency, currency, formatAmount(fee))
        withdraw_tax_amount_text.text = getString(R.string.amount_with_currency, currency, formatAmount(tax))
        withdraw_grand_total_amount_text.text = getString(R.string.amount_with_currency, currency, formatAmount(totalAmount))

        bindPartnerMetadata(partner)
    }

    private fun handleDialogResult(data: DialogData) {
        view?.let {
            it.toggleKeyboard()
        }

        // A SimpleDialogData result clears the back stack before pushing the result screen, and a
        // ConfirmDialogData result pushes it on top of the existing stack. Any other type leaves
        // the screen as it is.
        if (data is DialogData.SimpleDialogData){
            clearStackAndPush(WithdrawResultFragment.newInstance(data))
        }
        else if (data is DialogData.ConfirmDialogData) {
            pushStack(WithdrawResultFragment.newInstance(data))
        }
    }

    private fun submitWithdraw(amount: Double) {
        // A missing note is sent as an empty string.
        val args = WithdrawConfirmPinDialogUI(
                amount, R.string.withdraw_confirm_pin_title, withdrawSummary.note ?: "",
                partner.id, partner.name, partner.phoneNumber, withdrawSummary.transactionSubTypes
        )

        val confirmDialog = WithdrawConfirmPinDialog.newInstance(args)
        showDialog(confirmDialog)

        // The listener is attached after showDialog. Cancelling the PIN dialog opens the
        // forgot-PIN dialog over this screen.
        confirmDialog.setConfirmListener(object : WithdrawConfirmListener {
            override fun onResultReady(data: DialogData) {
                handleDialogResult(data)
            }

            override fun onCancelled() {
                showDialog(ForgotPinDialog.create())
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupListeners() {
        withdraw_btn.throttleClicks {
            // Only the base amount is passed here. Fee and tax are not added to it.
            submitWithdraw(withdrawSummary.amount)
        }

        cancel_btn.throttleClicks {
            // Cancel ends the whole hosting activity, not just this fragment.
            activity?.finish()
        }

        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorMessage = "${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"
        // Missing arguments fail at once with an IOException naming this class.
        if (arguments == null) throw IOException(errorMessage)

        // The arguments are stored under the name of the primitive int class
        enterUi = arguments?.getParcelable<Parcelable>("${Int::class.java.name}") as EnterWithdrawConfirmationUI

        // Both fields must be set before bindConfirmation and setupListeners run, because both of
        // them read these fields.
        partner = enterUi.partner
        withdrawSummary = enterUi.withdrawConfirmationUI

        bindConfirmation(partner, withdrawSummary)
        setupListeners()
    }

    companion object Factory {
        fun newInstance(args: EnterWithdrawConfirmationUI) =
                WithdrawConfirmationFragment().apply {
                    // Any existing arguments bundle is kept and extended. For the primitive int
                    // class, toString and getName give the same text, so this key matches the one
                    // read in onViewCreated.
                    arguments = (arguments ?: Bundle()).apply {
                        putParcelable("${Int::class.java}", args)
                    }
                }
    }
}
