/*
 * Looks up a food order in the cache first and falls back to a remote fetch, which writes the
 * fetched order into the cache on success.
 */
package app.food

import app.food2.FoodOrderCache
import com.gartara.domain.entity.ride.FoodOrder
import com.gartara.domain.entity.ride.Service
import domain.api.FoodService
import io.reactivex.Observable
import io.reactivex.Single
import fenletro.RideRepositoryImpl

internal class FoodOrderRepository(
    private val foodRemoteDataSource: app.food2.FoodOrderRepository,
    private val foodCacheDataSource: FoodOrderCache,
    foodUpdatesNotificator: FoodUpdatesNotificator
) : FoodService, RideRepositoryImpl<Service.Food>(foodUpdatesNotificator) {

    override fun getFoodOrder(foodOrderId: String): Single<FoodOrder> {
        val localFoodOrderItem = foodCacheDataSource.observeFoodOrder(foodOrderId)
        val remoteFoodOrderItem = foodRemoteDataSource.fetchFoodOrder(foodOrderId)
            .doOnSuccess { foodCacheDataSource.addFoodOrder(it) }
            .toObservable()

        // concat subscribes to the remote fetch only after the cache stream completes, and
        // firstOrError keeps the first item. A cache hit therefore skips the network, while an
        // empty cache fetches and stores the order. If both are empty, the Single fails with
        // NoSuchElementException, and a cache stream that never completes blocks the fetch.
        return Observable.concat(localFoodOrderItem, remoteFoodOrderItem)
            .firstOrError()
    }
}
