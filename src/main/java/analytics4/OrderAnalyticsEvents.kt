/*
 * Builds events for the order info screen and the order list; the info events share four order
 * fields from one helper, while list failures are split into separate error and timeout methods.
 */
package analytics4

import analytics2.AnalyticsEventFactory
import analytics2.AnalyticsEventBase
import app.analytics.OrderAnalyticsData
import failure.errorFields

class OrderAnalyticsEvents {
    companion object Factory {

        /**
         * Values are typed Any?, so a null order field goes into the list as null; the four keys
         * are appended after any existing entries and the same list is returned.
         */
        private fun addOrderParams(destinationArray: MutableList<Pair<String, Any?>>, analyticsOrder: OrderAnalyticsData): List<Pair<String, Any?>> {
            destinationArray.addAll(
                listOf(
                    "order_id" to analyticsOrder.orderId,
                    "order_type" to analyticsOrder.orderType,
                    "order_amount" to analyticsOrder.orderAmount,
                    "order_payment_method" to analyticsOrder.orderPaymentMethod
                )
            )
            return destinationArray
        }

        fun orderInfoContactSupport(analyticsOrder: OrderAnalyticsData) =
            AnalyticsEventFactory.create("order_info_contact_support", addOrderParams(ArrayList(), analyticsOrder))

        fun orderInfoScreen(analyticsOrder: OrderAnalyticsData) =
            AnalyticsEventFactory.create("order_info_screen", addOrderParams(ArrayList(), analyticsOrder))

        fun ordersScreenError(throwable: Throwable): AnalyticsEventBase =
            AnalyticsEventFactory.create("orders_screen_error", throwable.errorFields())

        fun ordersScreenTimeout() = AnalyticsEventFactory.create("orders_screen_timeout")
    }
}
