/*
 * Implements the purchase communication channel with both notifications doing nothing.
 */
package buydata

import com.gartara.buydata_api.BuyDataAppCommunicationChannel

class EmptyPurchaseChannel : BuyDataAppCommunicationChannel {
    override fun notifyPurchaseSuccess() {
    }

    override fun notifyPurchaseFailure() {
    }
}
