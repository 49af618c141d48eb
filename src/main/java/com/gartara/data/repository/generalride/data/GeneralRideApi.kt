/*
 * Retrofit endpoints that move a driver trip through its steps: accept or ignore a ping, share
 * arrival, start, drop off and cancel. Every call posts to a path built from the trip id and
 * returns a ServiceResponse inside a Single of Result.
 */
package com.gartara.data.repository.generalride.data

import com.gartara.data.entity.ride.request.AcceptPingRequest
import com.gartara.data.entity.ride.request.LocationWrapperRequest
import com.gartara.data.entity.ride.response.ServiceResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface GeneralRideApi {
    @POST("drivers/trips/{trip_id}/start_trip")
    fun start(
        @Path("trip_id") tripId: String,
        @Body body: LocationWrapperRequest
    ): Single<Result<ServiceResponse>>

    /**
     * droppedOff posts to the end_trip path, so the method name and the server action differ.
     */
    @POST("drivers/trips/{trip_id}/end_trip")
    fun droppedOff(
        @Path("trip_id") tripId: String,
        @Body body: LocationWrapperRequest
    ): Single<Result<ServiceResponse>>

    @POST("drivers/trips/{trip_id}/cancel_trip")
    fun cancel(
        @Path("trip_id") tripId: String,
        @Body body: LocationWrapperRequest
    ): Single<Result<ServiceResponse>>

    /**
     * Accept is the only action here that sends an AcceptPingRequest; the other five send a
     * LocationWrapperRequest.
     */
    @POST("drivers/trips/{trip_id}/accept_ping")
    fun accept(
        @Path("trip_id") tripId: String,
        @Body body: AcceptPingRequest
    ): Single<Result<ServiceResponse>>

    @POST("drivers/trips/{trip_id}/share_arrival")
    fun arrive(
        @Path("trip_id") tripId: String,
        @Body body: LocationWrapperRequest
    ): Single<Result<ServiceResponse>>

    @POST("drivers/trips/{trip_id}/ignore_ping")
    fun ignore(
        @Path("trip_id") tripId: String,
        @Body body: LocationWrapperRequest
    ): Single<Result<ServiceResponse>>

}
