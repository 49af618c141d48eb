/*
 * Declares suspend Retrofit calls to the transactions API. They read top-up commission fees as raw
 * JSON, look up one transaction or list transactions by status, and request and verify an OTP.
 */
package com.gartara.mobile_money_deposit.data.datasources.remotes

import com.google.gson.JsonObject
import models.OtpRequest
import models.TransactionStatusResponse
import models.TransactionsByStatusResponse
import models.VerifyOtpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DenariusDatasource {

    @GET("/api/v1/transactions/settings/commissions/topup")
    suspend fun getFees(
        @Query("currency") currency: String
    ): JsonObject

    @GET("/api/v1/transactions/{id}/root")
    suspend fun getTransactionStatus(
        @Path("id") id: String,
        @Query("type") type: String = "wallet_deposit"
    ): TransactionStatusResponse

    /**
     * With the defaults this asks for pending transactions of type wallet_deposit and subtype mom,
     * and callers override any of the three to change the query.
     */
    @GET("/api/v1/transactions/{status}/status")
    suspend fun getTransactionsByStatus(
        @Path("status") status: String = "pending",
        @Query("type") type: String = "wallet_deposit",
        @Query("subtype") subtype: String = "mom"
    ): TransactionsByStatusResponse


    @POST("/api/v1/verification_codes")
    suspend fun requestOTP(
        @Body requestOTPRequest: OtpRequest
    ): Response<Unit>

    @POST("/api/v1/verify_code")
    suspend fun verifyOTP(
        @Body request: VerifyOtpRequest
    ): Response<Unit>
}
