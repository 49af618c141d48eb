package com.gartara.data.repository.food.data

import com.gartara.data.entity.ride.response.FoodOrderResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API for Food requests
 */
interface FoodApi {

    /**
     * Get a Food Order
     */
    @GET("food/orders/{order_id}")
    fun getFoodOrder(@Path("order_id") foodOrderId: String): Single<Result<FoodOrderResponse>>

}
