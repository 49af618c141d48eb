/*
 * Declares Retrofit calls that fetch user communications page by page and mark one as read. Each
 * call returns a Single of Result, so HTTP and network failures arrive inside the Result instead
 * of as a stream error.
 */
package com.gartara.data.repository.communication.data

import com.gartara.data.entity.communication.request.CommunicationReadRequest
import com.gartara.data.entity.communication.response.CommunicationResponse
import com.gartara.data.entity.communication.response.PaginationCommunicationResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunicationApi {

    @GET("users/communications")
    fun getCommunications(
        @Query("page") page: Int,
        @Query("city_id") cityId: Int,
        @Query("per_page") perPage: Int = 25
    ): Single<Result<PaginationCommunicationResponse>>

    @PATCH("users/communications/{communication_id}")
    fun markCommunicationAsRead(
        @Path("communication_id") communicationId: Int,
        @Body body: CommunicationReadRequest = CommunicationReadRequest()
    ): Single<Result<CommunicationResponse>>
}
