/*
 * Retrofit interface for fetching a wallet's recent bills and posting a transaction-limits
 * request; each call is a suspend function, so callers run it from a coroutine.
 */
package com.gartara.bills_payments.data.source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import billsmodels.RecentBill
import billsmodels.TransactionLimitsRequest
import billsmodels.TransactionLimitsResponse

interface BillsApi {

    /**
     * Retrofit rejects a null walletId when it builds the URL, while a null source just leaves
     * that query parameter out.
     */
    @GET("wallets/{wallet_id}/recent-bills")
    suspend fun getRecentBills(
        @Path("wallet_id") walletId: String?,
        @Query("source") source: String?
    ): List<RecentBill>

    @POST("transaction-limits")
    suspend fun getTransactionLimits(@Body request: TransactionLimitsRequest): TransactionLimitsResponse

}
