/*
 * Loads one page of order history from the repository and reports any failure to analytics before
 * it reaches the subscriber.
 */
package app.order.usecase

import app.orders2.OrderRepository
import analytics.CompositeAnalytics
import analytics4.OrderAnalyticsEvents
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.Order
import io.reactivex.Single

class GetOrdersUseCase(
    private val orderRepository: OrderRepository,
    private val analyticsService: CompositeAnalytics
) {

    /**
     * Failure.Timeout gets its own timeout event; any other throwable is sent with the generic
     * error event.
     */
    private fun handleError(e: Throwable) {
        analyticsService.trackEvent(when (e) {
            is Failure.Timeout -> OrderAnalyticsEvents.ordersScreenTimeout()
            else -> OrderAnalyticsEvents.ordersScreenError(e)
        })
    }

    /**
     * doOnError only records the error, and the Single still fails with it.
     */
    fun getOrders(page: Int): Single<PaginationObject<Order.OrderHistory>> =
        orderRepository.getOrderHistoryPage(page)
            .doOnError { handleError(it) }
}
