/*
 * Loads the mobile network operator providers from a fixed absolute URL, which a caller can
 * override per call, and posts top-up deposit requests to a relative endpoint.
 */
package com.gartara.mobile_money_deposit.data.datasources.remotes

import topup.model.MnoProvider
import models.TopUpDepositRequest
import models.TopUpDepositResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface RemoteService {
    @GET
    @Headers("shouldNotAuthed: true")
    suspend fun getMNOProviders(
        @Url url: String = "https://static-assets.example/providers/mno-providers.json"
    ): List<MnoProvider>

    @POST("deposits/topup_deposit")
    suspend fun sendTopUpRequest(@Body body: TopUpDepositRequest): TopUpDepositResponse
}
