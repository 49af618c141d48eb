package com.gartara.buydata_api

/**
 * How the buy-data module tells the host app that a purchase went through or failed.
 */
interface BuyDataAppCommunicationChannel {
    fun notifyPurchaseSuccess()

    fun notifyPurchaseFailure()
}
