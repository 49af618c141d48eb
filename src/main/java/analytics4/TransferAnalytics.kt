/*
 * Builds analytics events for the money transfer flow, each carrying the transfer's PaymentData as
 * five key-value fields. addTransferFields maps PaymentData onto the keys in Page, and every
 * public function feeds its result to AnalyticsEventFactory.create.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import app.analytics.PaymentData
import com.gartara.domain.entity.base.Failure
import failure.appendErrorFields

class TransferAnalytics {
    /**
     * Field keys for the event payload, shared by every transfer event.
     */
    private object Page {
        const val TYPE = "type"
        const val AMOUNT = "amount"
        const val CURRENCY = "currency"
        const val COUNTRY_CODE = "country_code"
        const val PHONE = "phone_number"
    }


    companion object events {

        /**
         * Appends the five transfer fields to the given list in place and returns that same list,
         * so callers can use either reference. The order is type, amount, currency, country code,
         * then phone.
         */
        private fun addTransferFields(
            fields: MutableList<Pair<String, Any>>,
            analyticsTransferMoney: PaymentData
        ): MutableList<Pair<String, Any>> {
            fields.addAll(listOf(
                    Page.TYPE to analyticsTransferMoney.type,
                    Page.AMOUNT to analyticsTransferMoney.amount,
                    Page.CURRENCY to analyticsTransferMoney.currency,
                    Page.COUNTRY_CODE to analyticsTransferMoney.countryCode,
                    Page.PHONE to analyticsTransferMoney.phoneNumber
            ))
            return fields
        }


        fun transferFlowStart() = AnalyticsEventFactory.create("transfer_flow_start")

        fun transferMoney(analyticsTransferMoney: PaymentData) = AnalyticsEventFactory.create("transfer_money", addTransferFields(mutableListOf(), analyticsTransferMoney))

        fun transferMoneyConfirm(analyticsTransferMoney: PaymentData) = AnalyticsEventFactory.create("transfer_money_confirm", addTransferFields(mutableListOf(), analyticsTransferMoney))

        fun transferMoneyConfirmSuccess(analyticsTransferMoney: PaymentData) = AnalyticsEventFactory.create("transfer_money_confirm_success", addTransferFields(mutableListOf(), analyticsTransferMoney))

        /**
         * A Failure.Timeout yields the timeout event with the transfer fields only. Any other
         * throwable yields the error event, whose list holds the five transfer fields followed by
         * the throwable's error fields.
         */
        fun transferMoneyError(analyticsTransferMoney: PaymentData, throwable: Throwable) = when (throwable) {
            is Failure.Timeout -> AnalyticsEventFactory.create("transfer_money_timeout", addTransferFields(mutableListOf(), analyticsTransferMoney))
            else -> {
                val fields = mutableListOf<Pair<String, Any>>()
                addTransferFields(fields, analyticsTransferMoney)
                fields.appendErrorFields(throwable)
                AnalyticsEventFactory.create("transfer_money_error", fields)
            }
        }

    }
}
