/*
 * Builds analytics events for the airtime flow, each one a fixed event name passed to
 * AnalyticsEventFactory.create, some with a list of name/value pairs. The pairs are assembled by
 * two private helpers. The amount helper starts a list with the amount and then calls the
 * phone-number helper, which appends the number and the balance. Null values in an AirtimeInfo or
 * AirtimeCompleteInfo are kept as pair values, not dropped. Because AirtimeCompleteInfo extends
 * AirtimeInfo, the amount-based events reuse the same phone-number helper.
 */
package airtime.analytics

import analytics2.AnalyticsEventBase
import analytics2.AnalyticsEventFactory
import app.core.utils.ErrorUtils

/**
 * [AirtimeInfo] is the super class of [AirtimeCompleteInfo]
 *
 * Objects of [AirtimeInfo] type have all nullable properties
 */
class AirtimeAnalytics {
    companion object {
        /**
         * Appends the phone-number pair and then the balance pair to the receiver, and returns
         * that same list so the call can end a chain.
         */
        private fun MutableList<Pair<String, Any?>>.addPhoneNumberAndBalance(analyticsAirtime: AirtimeInfo) : MutableList<Pair<String, Any?>> {
            addAll(listOf(
                Pair("airtime_phone_number", analyticsAirtime.airtimeNumber),
                Pair("balance", analyticsAirtime.balance)
            ))

            return this
        }

        /**
         * Puts amount first, then phone number, then balance. For example, amount 20.0, number
         * "555" and balance 50.0 give [("amount", 20.0), ("airtime_phone_number", "555"),
         * ("balance", 50.0)].
         */
        private fun buildAmountParams(analyticsAirtimeComplete: AirtimeCompleteInfo) : MutableList<Pair<String, Any?>> {
            return mutableListOf<Pair<String, Any?>>(
                Pair("amount", analyticsAirtimeComplete.amount)
            ).addPhoneNumberAndBalance(analyticsAirtimeComplete)
        }

        /**
         * Two events, this one and onboardingBuyAirtimeEvent, are created with a name only and no
         * parameter list.
         */
        fun flowStartEvent() = AnalyticsEventFactory.create("airtime_flow_start")

        fun onboardingBuyAirtimeEvent() = AnalyticsEventFactory.create("airtime_onboarding_buy_airtime")

        fun otherAmountSelectedEvent(analyticsAirtimeComplete: AirtimeCompleteInfo) = AnalyticsEventFactory.create("airtime_other_amount_selected", buildAmountParams(analyticsAirtimeComplete))

        /**
         * The amount params and then the failure's error info (ErrorUtils.addErrorInfo) are copied
         * into a fresh list before the event is built.
         */
        fun amountSelectedErrorEvent(analyticsAirtimeComplete: AirtimeCompleteInfo, failure: Throwable) : AnalyticsEventBase {
            val errorParams = mutableListOf<Pair<String, Any?>>().apply {
                addAll(buildAmountParams(analyticsAirtimeComplete))
                // ErrorUtils.addErrorInfo is given its own empty list, and whatever it returns is
                // appended after the amount, number and balance pairs.
                addAll(ErrorUtils.addErrorInfo(mutableListOf(), failure))
            }
            return AnalyticsEventFactory.create("airtime_amount_selected_error", errorParams)
        }

        /**
         * These four events differ only in name. Each one sends the phone number and the balance,
         * built on a new empty list.
         */
        fun phoneNumberChangedEvent(analyticsAirtime: AirtimeInfo) : AnalyticsEventBase {
            return AnalyticsEventFactory.create("airtime_phone_number_changed",
                mutableListOf<Pair<String, Any?>>().addPhoneNumberAndBalance(analyticsAirtime))
        }

        fun selectAmountScreenEvent(analyticsAirtime: AirtimeInfo) : AnalyticsEventBase {
            return AnalyticsEventFactory.create("airtime_select_amount_screen",
                mutableListOf<Pair<String, Any?>>().addPhoneNumberAndBalance(analyticsAirtime))
        }

        fun selectOtherAmountEvent(analyticsAirtime: AirtimeInfo) : AnalyticsEventBase {
            return AnalyticsEventFactory.create("airtime_select_other_amount",
                mutableListOf<Pair<String, Any?>>().addPhoneNumberAndBalance(analyticsAirtime))
        }

        fun selectPhoneNumberFromContactEvent(analyticsAirtime: AirtimeInfo) : AnalyticsEventBase {
            return AnalyticsEventFactory.create("airtime_select_phone_number_from_contact",
                mutableListOf<Pair<String, Any?>>().addPhoneNumberAndBalance(analyticsAirtime))
        }

        fun standardAmountEvent(analyticsAirtimeComplete: AirtimeCompleteInfo) : AnalyticsEventBase {
            return AnalyticsEventFactory.create("airtime_standard_amount",
                buildAmountParams(analyticsAirtimeComplete))
        }

        fun topUpRequiredEvent(analyticsAirtimeComplete: AirtimeCompleteInfo) : AnalyticsEventBase {
            return AnalyticsEventFactory.create("airtime_top_up_required",
                buildAmountParams(analyticsAirtimeComplete))
        }
    }
}
