/*
 * Loads a page of orders and then the performances tied to it. The two results come back as one
 * pair.
 */
package app.order.usecase

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.performance.Performance
import io.reactivex.Single
import performance2.PerformanceListUseCase
import performance2.PerformanceParams

class GetOrdersWithPerformancesUseCase(
    private val getOrdersUseCase: GetOrdersUseCase,
    private val getPerformancesUseCase: PerformanceListUseCase
) {

    /**
     * The page goes through pageNumber, which returns it unchanged. The performance load starts
     * only after the orders succeed, and a failure in either step fails the whole Single.
     */
    fun execute(page: Int): Single<Pair<PaginationObject<Order.OrderHistory>, List<Performance>>> {

        return getOrdersUseCase.getOrders(pageNumber(page))
            .flatMap { paginationObject ->
                val performances = paginationObject.list.map { it.requestedAt }
                getPerformancesUseCase.loadPerformances(PerformanceParams(performances))
                    .map { performanceList -> paginationObject to performanceList }
            }
    }

}
