/*
 * Fetches one page of trip requests by page number, wrapped in a Parameters object.
 */
package app.order.usecase

import app.orders2.OrderRepository
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.Order
import io.reactivex.Single

class GetTripRequestsUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Holds only the page number, which is passed to the repository as is.
     */
    data class Parameters(val page: Int)
    fun execute(params: Parameters): Single<PaginationObject<Order.TripRequest>> {
        return orderRepository.getTripRequests(params.page)
    }
}
