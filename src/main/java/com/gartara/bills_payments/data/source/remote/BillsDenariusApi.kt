/*
 * Retrofit endpoints for loan transfers, Glovo payments and courier checks, bill details,
 * withdrawals and fee lookup. Every path starts with a slash, so it resolves from the host root
 * and replaces any path in the base URL.
 */
package com.gartara.bills_payments.data.source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import billsmodels.BillDetailsResponse
import billsmodels.FeeResponse
import billsmodels.ValidateCourierResponse
import dto.WithdrawRequestBody
import billsmodels.WithdrawResponse
import billsrequests.GlovoRequest
import billsrequests.LoanRequest

interface BillsDenariusApi {

    /**
     * The Unit return means a 2xx status counts as success and any body is discarded, while an
     * error status throws HttpException.
     */
    @POST("/api/v1/transfers")
    suspend fun createLoan(@Body request: LoanRequest)

    @POST("/api/v1/payments/glovo")
    suspend fun createGlovoRequest(@Body request: GlovoRequest)

    @GET("/proxy/glovo/couriers/{courierId}")
    suspend fun validateCourierId(@Path("courierId") courierId: String): ValidateCourierResponse

    @GET("/api/v1/transactions/{id}")
    suspend fun getBillDetails(@Path("id") billId: String): BillDetailsResponse

    @POST("/api/v1/withdrawals")
    suspend fun withdraw(@Body request: WithdrawRequestBody): WithdrawResponse

    /**
     * When called from Kotlin, tag defaults to commission, and a null institution leaves that
     * parameter out of the query string.
     */
    @GET("/api/v1/fee_profile")
    suspend fun getAgentFees(
        @Query("amount") amount: Int,
        @Query("tag") tag: String = "commission",
        @Query("transaction_type") type: String,
        @Query("transaction_subtype") subtype: String,
        @Query("institution") institution: String? = null
    ): FeeResponse

}
