/*
 * Retrofit declarations for withdrawals and transaction listings: one POST and four paged or
 * filtered GETs, each emitting a single Result. The withdrawal reply is left as a raw ResponseBody
 * for the caller to read.
 */
package com.gartara.data.repository.transaction.data

import com.gartara.data.entity.transaction.PaginationPendingTransactionResponse
import com.gartara.data.entity.transaction.PaginationTransactionResponse
import com.gartara.data.entity.withdraw.request.TransferRequestWrapper

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionApi {

    @POST("transfers")
    fun withdraw(
        @Body body: TransferRequestWrapper
    ): Single<Result<ResponseBody>>

    /**
     * Called with page 2 and the default page size, this requests
     * wallets/{wallet_id}/transactions?page=2&per_page=15.
     */
    @GET("wallets/{wallet_id}/transactions")
    fun getTransactions(
        @Path("wallet_id") walletId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 15
    ): Single<Result<PaginationTransactionResponse>>


    /**
     * Same endpoint as getTransactions; the extra default appends transaction_subtype=loan unless
     * the caller passes another subtype.
     */
    @GET("wallets/{wallet_id}/transactions")
    fun getLoanTransactions(
        @Path("wallet_id") walletId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 15,
        @Query("transaction_subtype") subtype: String = "loan"
    ): Single<Result<PaginationTransactionResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of under the
     * base URL's path. Retrofit drops type and subtype from the query when they are null.
     */
    @GET("/api/v1/transactions/pending")
    fun getPendingTransactions(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 15,
        @Query("type") type: String? = null,
        @Query("subtype") subtype: String? = null
    ): Single<Result<PaginationPendingTransactionResponse>>

    /**
     * Also resolved from the host root. Here type and subtype are required, and no page or
     * per_page parameters are sent.
     */
    @GET("/api/v1/transactions/{status}/status")
    fun getTransactionsByStatus(
        @Path("status") status: String,
        @Query("type") type: String,
        @Query("subtype") subtype: String
    ): Single<Result<PaginationPendingTransactionResponse>>
}
