/*
 * Retrofit endpoints for wallet interest: one GET returns current earnings and the other returns
 * the interest structure. Both are suspend calls that the repository combines.
 */
package com.gartara.wallet_interest.data.remote

import com.gartara.wallet_interest.data.entity.WalletInterestEarningsResponse
import com.gartara.wallet_interest.data.entity.WalletInterestStructureResponse
import retrofit2.http.GET

interface WalletInterestRemoteService {
    @GET("interest-on-wallet/current")
    suspend fun getWalletInterestEarnings(): WalletInterestEarningsResponse

    @GET("interest-on-wallet/structure")
    suspend fun getWalletInterestStructure(): WalletInterestStructureResponse
}
