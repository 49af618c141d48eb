/*
 * Declares the trip-request and trip lifecycle HTTP calls for Retrofit, each returning a Single of
 * Result so error statuses come back as values. The ping calls answer a trip request, the trip
 * calls move a trip through arrival, start, end, cancel or update, and every call except
 * getWhereIAm sends an app-vsn header.
 */
package com.gartara.data.repository.atlax.data

import com.gartara.data.entity.ride.request.AcceptPingHttpRequest
import com.gartara.data.entity.ride.request.CancelTripHttpRequest
import com.gartara.data.entity.ride.request.EndTripHttpRequest
import com.gartara.data.entity.ride.request.ShareTripArrivalHTTPRequest
import com.gartara.data.entity.ride.request.StartTripHttpRequest
import com.gartara.data.entity.ride.request.UpdateTripHttpRequest
import com.gartara.data.entity.ride.response.TripResponseData
import com.gartara.data.entity.ride.response.WhereIAmResponseWrapper

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AtlaxApi {
    /**
     * lng is sent under the key location[lon], next to lat under location[lat].
     */
    @GET("trackables/whereami")
    fun getWhereIAm(
        @Query("location[lat]") lat: Double,
        @Query("location[lon]") lng: Double
    ): Single<Result<WhereIAmResponseWrapper>>


    /**
     * Kotlin callers that omit vps send the fixed default app-vsn value; ignorePing and rejectPing
     * have no such default, so their callers must always pass it, and neither sends a body.
     */
    @POST("trip_requests/{trip_id}/accept_ping")
    fun acceptPing(
        @Path("trip_id") tripId: String,
        @Body body: AcceptPingHttpRequest,
        @Header("app-vsn") vps: String = "Android/6.3.4"
    ):Single<Result<TripResponseData>>

    @POST("trip_requests/{trip_id}/ignore_ping")
    fun ignorePing(
        @Path("trip_id") tripId: String,
        @Header("app-vsn") vps: String
    ):Single<Result<TripResponseData>>

    @POST("trip_requests/{trip_id}/reject_ping")
    fun rejectPing(
        @Path("trip_id") tripId: String,
        @Header("app-vsn") vps: String
    ):Single<Result<TripResponseData>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, while the trip_requests paths without one stay relative to it.
     */
    @POST("/api/v1/trips/{trip_id}/end_trip")
    fun endTrip(
        @Path("trip_id") tripId: String,
        @Body body: EndTripHttpRequest,
        @Header("app-vsn") vps: String = "Android/6.3.4"
    ):Single<Result<TripResponseData>>

    @POST("/api/v1/trips/{trip_id}/cancel")
    fun cancelTrip(
        @Path("trip_id") tripId: String,
        @Body body: CancelTripHttpRequest,
        @Header("app-vsn") vps: String = "Android/6.3.4"
    ):Single<Result<TripResponseData>>

    @POST("/api/v1/trips/{trip_id}/start_trip")
    fun startTrip(
        @Path("trip_id") tripId: String,
        @Body body: StartTripHttpRequest,
        @Header("app-vsn") vps: String = "Android/6.3.4"

    ):Single<Result<TripResponseData>>

    @POST("/api/v1/trips/{trip_id}/share_arrival")
    fun shareArrived(
        @Path("trip_id") tripId: String,
        @Body body: ShareTripArrivalHTTPRequest,
        @Header("app-vsn") vps: String = "Android/6.3.4"

    ):Single<Result<TripResponseData>>

    /**
     * Unlike the other trip calls this path has no leading slash, so it is resolved relative to
     * the base URL's path, not from the host root.
     */
    @POST("trips/{trip_id}/update_trip")
    fun updateTripState(
        @Path("trip_id") tripId: String,
        @Body body: UpdateTripHttpRequest,
        @Header("app-vsn") vps: String = "Android/6.3.4"

    ):Single<Result<TripResponseData>>

}
