/*
 * Builds order analytics from an Order. Only an Order.OrderHistory supplies service type, receipt
 * total and uppercased payment text, so any other order leaves those null and keeps only the id.
 */
package app.analytics

import android.content.res.Resources
import com.gartara.domain.entity.order.Order
import java.util.Locale

class OrderAnalyticsData(
    val orderId: Int,
    val orderType: String?,
    val orderAmount: Double?,
    val orderPaymentMethod: String?
) {
    constructor(order: Order, resources: Resources) : this(
        order.id,
        (order as? Order.OrderHistory)?.serviceType?.name,
        (order as? Order.OrderHistory)?.receipt?.orderTotal,
        (order as? Order.OrderHistory)?.receipt?.paymentMethodsText(order, resources)?.uppercase(Locale.getDefault())
    )
}
