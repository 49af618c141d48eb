/*
 * Retrofit interface for withdrawal fee and limit lookups. Both calls send user_type "driver"
 * unless the caller passes another value, and both wrap responses in Result, so HTTP and network
 * failures arrive as values instead of stream errors.
 */
package com.gartara.data.repository.withdraw.data

import com.gartara.data.entity.withdraw.response.WithdrawTransactionFeeResponse
import com.gartara.data.entity.withdraw.response.WithdrawTransactionLimitsResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Keeps Kotlin generic types free of wildcards in the Java signatures that Retrofit reads by
 * reflection.
 */
@JvmSuppressWildcards
interface WithdrawApi {

    @GET("partner/transaction/fees")
    fun getWithdrawTransactionFee(
        @Query("amount") amount: Int,
        @Query("payment_type") paymentType: String,
        @Query("user_type") userType: String = "driver"
    ): Single<Result<WithdrawTransactionFeeResponse>>

    @GET("partner/transaction/rules")
    fun getWithdrawTransactionLimits(
        @Query("user_type") userType: String = "driver"
    ): Single<Result<WithdrawTransactionLimitsResponse>>
}
