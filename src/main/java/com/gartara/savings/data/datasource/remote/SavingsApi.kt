/*
 * Describes the savings backend as Retrofit suspend calls: listing saving and regular wallets,
 * creating, updating and closing saving wallets, moving money through transfers, paging wallet
 * transactions and reading an opening balance. Each call suspends until the response is parsed,
 * and the calls declared without a return type discard any body.
 */
package com.gartara.savings.data.datasource.remote

import app.savings.wallet.CloseWalletRequest
import app.savings.wallet.CreateWalletRequest
import app.savings.wallet.DenariusResponseWrapper
import app.savings.wallet.DepositRequest
import app.savings.wallet.GetOpeningBalanceResponse
import app.savings.wallet.GetSavingWalletsResponse
import app.savings.wallet.GetTransactionsResponse
import app.savings.wallet.GetWalletsResponse
import app.savings.wallet.UpdateWalletRequestWrapper
import app.savings.wallet.UpdateWalletResponseWrapper
import app.savings.wallet.WalletResponse
import app.savings.wallet.WithdrawRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SavingsApi {

    @GET("/api/v1/savings")
    suspend fun getSavingWallets(): GetSavingWalletsResponse

    @POST("/api/v1/savings")
    suspend fun createWallet(@Body requestWrapper: CreateWalletRequest): DenariusResponseWrapper<WalletResponse>

    /**
     * Deposit to target saving wallet
     *
     */
    @POST("/api/v1/transfers")
    suspend fun deposit(@Body depositRequest: DepositRequest)

    /**
     * Withdraw from target saving wallet
     *
     */
    @POST("/api/v1/transfers")
    suspend fun withdraw(@Body withdrawRequest: WithdrawRequest)

    @GET("/api/v1/wallets")
    suspend fun getWallets(): GetWalletsResponse

    /**
     * The wallet id fills the path and the page number is sent as the page query parameter.
     */
    @GET("/api/v1/wallets/{id}/transactions")
    suspend fun getTransactions(
        @Path("id") walletId: String,
        @Query("page") pageNumber: Int
    ): GetTransactionsResponse

    /**
     * This shares its PUT path with updateWallet, so closing differs from updating only by the
     * body type sent.
     */
    @PUT("/api/v1/savings/{id}")
    suspend fun closeAccount(
        @Path("id") walletId: String,
        @Body requestBody: CloseWalletRequest
    )

    /**
     * The currency code is fixed in the path, so this reads the opening balance for that one
     * currency.
     */
    @GET("/api/v1/savings/UGX/opening_balance")
    suspend fun getOpeningBalance(): GetOpeningBalanceResponse

    @PUT("/api/v1/savings/{id}")
    suspend fun updateWallet(
        @Path("id") walletId: String,
        @Body requestWrapper: UpdateWalletRequestWrapper
    ): UpdateWalletResponseWrapper
}
