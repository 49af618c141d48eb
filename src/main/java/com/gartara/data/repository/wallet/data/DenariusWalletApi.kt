/*
 * Retrofit declarations for wallet management: creating wallets, listing them by status and
 * currency, switching the default wallet and reading a loan balance per currency. Each call emits
 * one Result, so the caller inspects HTTP errors instead of the Single failing.
 */
package com.gartara.data.repository.wallet.data

import com.gartara.data.entity.wallet.request.CreateWalletRequestWrapper
import com.gartara.data.entity.wallet.request.UpdateDefaultWalletRequest
import com.gartara.data.entity.wallet.response.DenariusDefaultWalletResponseWrapper
import com.gartara.data.entity.wallet.response.DenariusWalletResponse
import com.gartara.data.entity.wallet.response.DenariusWalletResponseWrapper
import com.gartara.data.entity.wallet.response.LoanBalanceResponseWrapper

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DenariusWalletApi {

    @POST("wallets")
    fun createWallets(
        @Body createWalletRequestWrapper: CreateWalletRequestWrapper
    ): Single<Result<DenariusDefaultWalletResponseWrapper>>

    /**
     * status defaults to active, but currency has no default, so a Kotlin caller that omits status
     * must pass currency by name, for example getWallets(currency = code).
     */
    @GET("wallets")
    fun getWallets(
        @Query("status") status: String = "active",
        @Query("currency") currency: String
    ): Single<Result<DenariusWalletResponseWrapper>>

    @PATCH("wallets/default-wallet")
    fun updateDefaultWallet(
        @Body body: UpdateDefaultWalletRequest
    ): Single<Result<DenariusWalletResponse>>

    /**
     * The currency value is placed into the path segment, so each currency is requested as its own
     * loans/sum/{currency} URL.
     */
    @GET("loans/sum/{currency}")
    fun getLoanBalance(
        @Path("currency") currency: String
    ): Single<Result<LoanBalanceResponseWrapper>>
}
