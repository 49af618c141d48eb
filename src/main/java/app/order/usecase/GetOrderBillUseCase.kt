/*
 * Fetches an order's bill by id, passing the call directly to the order repository.
 */
package app.order.usecase

import app.orders2.OrderRepository
import com.gartara.domain.entity.order.Order
import io.reactivex.Single

class GetOrderBillUseCase(
    private val orderRepository: OrderRepository
) {
    fun getBill(orderId: String): Single<Order> {
        return orderRepository.getOrderBill(orderId)
    }
}
