/*
 * Callback by which the amount sheet reports the chosen amount.
 */
package amount.otheramount

import entity.Transaction2

interface OtherAmountListener {
    fun onAmountSelected(amount: Transaction2)
}
