package amount.otheramount

import transaction.Transaction

/**
 * Implemented by the host of the other-amount sheet. It is called on each continue tap, just
 * before the sheet is dismissed.
 */
interface OtherAmountListener {
    fun onOtherAmountSelected(transaction: Transaction)
}
