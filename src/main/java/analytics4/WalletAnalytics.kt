/*
 * Builds analytics events for wallet-related screens and for failures loading the wallet list, all
 * through AnalyticsEventFactory.
 */
package analytics4

import analytics2.AnalyticsEventBase
import analytics2.AnalyticsEventFactory
import com.gartara.domain.entity.base.Failure
import failure.appendErrorFields
import java.util.ArrayList

class WalletAnalytics {

    companion object events {

        fun earningDetailsScreen() = AnalyticsEventFactory.create("earning_details_screen")
        /**
         * A timeout maps to an event with no fields; any other throwable gets a new list filled by
         * appendErrorFields.
         */
        fun walletListError(throwable: Throwable): AnalyticsEventBase = when (throwable) {
            is Failure.Timeout -> AnalyticsEventFactory.create("get_wallet_list_timeout")
            else -> AnalyticsEventFactory.create("get_wallet_list_error", ArrayList<Pair<String, Any>>().appendErrorFields(throwable))
        }

        fun loanScreen() = AnalyticsEventFactory.create("loan_screen")
        fun walletScreen() =  AnalyticsEventFactory.create("wallet_screen")

    }
}
