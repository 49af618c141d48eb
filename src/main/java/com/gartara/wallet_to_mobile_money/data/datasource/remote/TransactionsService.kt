/*
 * Retrofit endpoints for mobile money transfers. limitCheck reads no response body, so only an
 * HTTP error signals a failed check. The other two fetch fees and transaction limits.
 */
package com.gartara.wallet_to_mobile_money.data.datasource.remote

import app.mobilemoney.GetTransferFeesRequest
import app.mobilemoney.GetTransferFeesResponse
import app.mobilemoney.LimitCheckRequest
import app.mobilemoney.TransactionLimitsRequest
import app.mobilemoney.TransactionsLimitsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TransactionsService {

    @POST("users/transfer-to-mobile-money-check")
    suspend fun limitCheck(@Body request: LimitCheckRequest)

    @POST("users/transfer-fees")
    suspend fun getFees(@Body request: GetTransferFeesRequest): GetTransferFeesResponse

    /**
     * The leading slash resolves from the host root, dropping any path in the base URL.
     */
    @POST("/v2/transaction-limits")
    suspend fun getTransactionsLimits(@Body request: TransactionLimitsRequest): TransactionsLimitsResponse
}
