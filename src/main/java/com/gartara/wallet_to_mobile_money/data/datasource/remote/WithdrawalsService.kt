/*
 * Posts a withdrawal to a host-root path; the leading slash drops any base URL path, and no body
 * is read.
 */
package com.gartara.wallet_to_mobile_money.data.datasource.remote

import app.mobilemoney.WithdrawalRequestWrapper
import retrofit2.http.Body
import retrofit2.http.POST

interface WithdrawalsService {

    @POST("/api/v1/withdrawals")
    suspend fun withdraw(@Body request: WithdrawalRequestWrapper)
}
