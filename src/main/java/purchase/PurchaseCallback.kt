/*
 * Two no-argument callbacks that report whether a purchase failed or succeeded.
 */
package purchase

interface PurchaseCallback {
    fun notifyPurchaseFailure()
    fun notifyPurchaseSuccess()
}
