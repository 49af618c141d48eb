/*
 * Retrofit endpoints for airtime: a limit check whose response is discarded, a provider list
 * fetched from an absolute default URL that replaces the base URL, and transaction limits
 * requested with a posted body.
 */
package com.gartara.airtime.data.remote

import model.AirtimeCheckRequest
import topup.model.MnoProvider
import app.model4.TransactionLimits
import model.TransactionLimitsRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface AirtimeService {

    @POST("users/send-airtime-check")
    suspend fun checkAirtimeLimits(@Body body: AirtimeCheckRequest)

    @Headers("shouldNotAuthed: true")
    @GET
    suspend fun getProvidersList(
        @Url url: String = "https://storage.example/providers/mno-providers.json"
    ): List<MnoProvider>


    @POST("transaction-limits")
    suspend fun getTransactionLimits(@Body body: TransactionLimitsRequest): TransactionLimits
}
