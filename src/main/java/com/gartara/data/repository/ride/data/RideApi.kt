/*
 * Declares one Retrofit POST to drivers/trips/{trip_id}/add_stop, where the trip id is a String
 * placed into the path and the body is a LocationWrapperRequest.
 */
package com.gartara.data.repository.ride.data

import com.gartara.data.entity.ride.request.LocationWrapperRequest
import com.gartara.data.entity.ride.response.ServiceResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RideApi {
    @POST("drivers/trips/{trip_id}/add_stop")
    fun addStop(
        @Path("trip_id") tripId: String,
        @Body body: LocationWrapperRequest
    ): Single<Result<ServiceResponse>>
}
