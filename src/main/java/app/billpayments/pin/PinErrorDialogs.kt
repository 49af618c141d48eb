package app.billpayments.pin

import androidx.fragment.app.DialogFragment
import mb.LayoutIds

/**
 * Dialog shown instead of the PIN prompt when the wallet balance does not cover the loan.
 */
object PinErrorDialogs {
    fun create(): DialogFragment = DialogFragment(LayoutIds.fragment_no_balance_enough_for_loan)
}
