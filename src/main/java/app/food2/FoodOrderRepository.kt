/*
 * Fetches a single food order by id from the food API and passes the call through the styledSingle
 * wrapper inherited from BaseRemoteDataSource.
 */
package app.food2

import com.gartara.data.repository.food.data.FoodApi
import com.gartara.domain.entity.ride.FoodOrder
import io.reactivex.Single
import realtime.BaseRemoteDataSource

internal class FoodOrderRepository(private val foodApi: FoodApi) : BaseRemoteDataSource() {

    fun fetchFoodOrder(foodOrderId: String): Single<FoodOrder> {
        return styledSingle(foodApi.getFoodOrder(foodOrderId))
    }
}
