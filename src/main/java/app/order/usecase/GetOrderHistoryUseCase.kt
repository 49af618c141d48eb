/*
 * Loads one order's history for the given lookup parameters and hands the whole params object to
 * the repository unchanged.
 */
package app.order.usecase

import app.orders2.OrderRepository
import com.gartara.domain.entity.order.Order
import io.reactivex.Single

class GetOrderHistoryUseCase(
    private val orderRepository: OrderRepository
) {

    fun getOrderHistory(params: GetOrderByIdParams): Single<Order.OrderHistory> =
        orderRepository.getOrderHistory(params)

}
