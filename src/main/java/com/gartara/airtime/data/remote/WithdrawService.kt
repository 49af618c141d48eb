/*
 * Posts a withdrawal; the leading slash drops any base URL path.
 */
package com.gartara.airtime.data.remote

import model.WithdrawRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface WithdrawService {

    @POST("/api/v1/withdrawals")
    suspend fun withdraw(@Body request: WithdrawRequest)
}
