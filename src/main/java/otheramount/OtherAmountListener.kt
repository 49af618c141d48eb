package otheramount

/**
 * Receives the amount confirmed on the other-amount sheet.
 */
interface OtherAmountListener {
    fun onAmountSelected(amount: Int)
}
