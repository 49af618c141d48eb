/*
 * Declares the inbox calls for Retrofit, each keyed by a user_uuid query parameter and returning a
 * Single of Result.
 */
package com.gartara.data.repository.communication.data

import com.gartara.data.entity.communication.request.CommunicationReadRequest
import com.gartara.data.entity.communication.response.AsReadMessageResponse
import com.gartara.data.entity.communication.response.PaginationMessageResponseWrapper
import com.gartara.data.entity.communication.response.UnReadMessagesCountResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface MessageApi {
    @GET("inbox/count-unread")
    fun getUnreadMessagesCount(@Query("user_uuid") userId: String):
        Single<Result<UnReadMessagesCountResponse>>

    /**
     * Kotlin callers that pass no body send a freshly built CommunicationReadRequest with its own
     * defaults; the message is picked by query parameter, not by path.
     */
    @PATCH("inbox/update-status-to-read")
    fun markMessageAsRead(
        @Query("user_uuid") userId: String,
        @Query("message_uuid") messageId: String,
        @Body body: CommunicationReadRequest = CommunicationReadRequest()
    ): Single<Result<AsReadMessageResponse>>


    /**
     * The page argument is sent under the key cursor; omitted arguments give a limit of 25 and a
     * status of all.
     */
    @GET("inbox/active")
    fun getMessages(
        @Query("user_uuid") userId: String,
        @Query("cursor") page: Int,
        @Query("limit") perPage: Int = 25,
        @Query("status") status: String = "all"
    ): Single<Result<PaginationMessageResponseWrapper>>
}
