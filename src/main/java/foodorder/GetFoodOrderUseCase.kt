/*
 * Fetches one food order by id by passing the call straight to the food service.
 */
package foodorder

import com.gartara.domain.entity.ride.FoodOrder
import domain.api.FoodService
import io.reactivex.Single

class GetFoodOrderUseCase(private val foodRepository: FoodService) {

	fun getFoodOrder(foodOrderId: FoodOrderId): Single<FoodOrder> =
		foodRepository.getFoodOrder(foodOrderId = foodOrderId)
}
