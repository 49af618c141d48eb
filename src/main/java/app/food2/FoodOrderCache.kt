/*
 * Holds food orders in an in-memory list and lets callers read one back by id as an Observable.
 */
package app.food2

import com.gartara.domain.entity.ride.FoodOrder
import io.reactivex.Observable

internal class FoodOrderCache {

    private val foodOrders = mutableListOf<FoodOrder>()

    fun observeFoodOrder(foodOrderId: String): Observable<FoodOrder> {
        // Each subscription searches the list at that moment. A match emits once and then
        // completes, and no match completes empty, so later additions never reach an earlier
        // subscriber.
        return Observable.create<FoodOrder> {
            if (!it.isDisposed) {
                val foodOrder = foodOrders.firstOrNull { it.id == foodOrderId }
                if (foodOrder != null) {
                    it.onNext(foodOrder)
                }
                it.onComplete()
            }
        }
    }

    fun addFoodOrder(foodOrder: FoodOrder) {
        // Orders are matched by id, so the first order stored for an id is kept and any later one
        // is ignored.
        if (foodOrders.any { it.id == foodOrder.id }) {
            return
        }
        foodOrders.add(foodOrder)
    }
}
