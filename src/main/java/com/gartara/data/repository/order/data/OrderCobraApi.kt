package com.gartara.data.repository.order.data

import com.gartara.data.entity.order.response.OrderDataResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API for Order requests but Cobra API.
 */
interface OrderCobraApi {

    /**
     * Get a order bill
     */
    @GET("rides/bill/{order_id}")
    fun getOrderBill(
        @Path("order_id") orderId: String
    ): Single<Result<OrderDataResponse>>

}
