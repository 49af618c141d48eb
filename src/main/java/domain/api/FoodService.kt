/*
 * Extends the trip contract for food services with a lookup of a food order by id.
 */
package domain.api

import com.gartara.domain.entity.ride.FoodOrder
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single

interface FoodService : TripService<Service.Food> {

    fun getFoodOrder(foodOrderId: String): Single<FoodOrder>
}
