/*
 * Retrofit calls that submit a withdrawal as a purchase, with no response body, and fetch one
 * transaction by id as bill details, both on absolute paths.
 */
package com.gartara.buydata.data.remote

import com.gartara.buydata.data.entity.BillDetailsResponseWrapper
import com.gartara.buydata.data.entity.WithdrawRequestWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DenariusRetrofitService {
    @POST("/api/v1/withdrawals")
    suspend fun purchase(@Body request: WithdrawRequestWrapper)

    @GET("/api/v1/transactions/{id}")
    suspend fun getBillDetails(@Path("id") billId: String): BillDetailsResponseWrapper
}
