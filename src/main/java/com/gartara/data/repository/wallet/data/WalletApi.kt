/*
 * Lists the wallets for a country and switches the default wallet, with the PATCH answering with a
 * single WalletResponse.
 */
package com.gartara.data.repository.wallet.data

import com.gartara.data.entity.earnings.WalletResponse
import com.gartara.data.entity.wallet.request.UpdateWalletDefaultRequest
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface WalletApi {

    @GET("wallets")
    fun getWallets(@Query("country_id") countryID: Int): Single<Result<List<WalletResponse>>>

    @PATCH("wallets/default-wallet")
    fun updateDefaultWallet(@Body updateWalletDefaultRequest: UpdateWalletDefaultRequest): Single<Result<WalletResponse>>

}
