package app.otheramount

import airtime.purchase.PurchaseRequest

/**
 * Returns either the chosen purchase or the typed amount together with the failure.
 */
interface OtherAmountCallback {
    fun onPurchase(purchase: PurchaseRequest)
    fun onError(amount: Double, error: Throwable)
}
