/*
 * Retrofit declarations for top-ups. validateTransferMoney posts to drivers/top-up-check and
 * transfer posts to drivers/top-up, and both return a raw ResponseBody. getTransactionLimits sends
 * a request body and gets typed limits back.
 */
package com.gartara.data.repository.transfer.data

import com.gartara.data.entity.transaction.GetTransactionLimitsRequest
import com.gartara.data.entity.transaction.TransactionLimitsResponse
import com.gartara.data.entity.withdraw.request.ValidateTransferRequest
import com.gartara.data.entity.withdraw.request.WithdrawRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface TransferApi {

    @POST("drivers/top-up")
    fun transfer(
        @Body body: WithdrawRequest
    ): Single<Result<ResponseBody>>

    /**
     * Limits are fetched with a POST so the query can travel as a JSON body.
     */
    @POST("transaction-limits")
    fun getTransactionLimits(
        @Body request: GetTransactionLimitsRequest
    ): Single<Result<TransactionLimitsResponse>>

    @POST("drivers/top-up-check")
    fun validateTransferMoney(
        @Body body: ValidateTransferRequest
    ): Single<Result<ResponseBody>>
}
