/*
 * Reports a chosen custom amount, or a failure with the amount entered.
 */
package app.otheramount

import model.AirtimeAmount

interface OtherAmountCallback {
    fun onPurchase(purchase: AirtimeAmount)
    fun onError(amount: Double, error: Throwable)
}
