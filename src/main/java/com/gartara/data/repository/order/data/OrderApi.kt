/*
 * Retrofit endpoints for a paged order list and a single order by string id, each returned as a
 * Single of Result.
 */
package com.gartara.data.repository.order.data

import com.gartara.data.entity.order.response.OrderResponse
import com.gartara.data.entity.order.response.PaginationOrderResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API for Order requests
 */
interface OrderApi {

    /**
     * Get order list
     */
    @GET("orders")
    fun getOrders(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<Result<PaginationOrderResponse>>

    /**
     * The id is URL-encoded by Retrofit and substituted into the path, so an id of 12 requests
     * orders/12.
     */
    @GET("orders/{id}")
    fun getOrderById(@Path("id") id: String): Single<Result<OrderResponse>>

}
