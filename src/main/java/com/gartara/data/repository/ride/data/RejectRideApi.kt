/*
 * Declares one Retrofit POST to rides/{ride_id}/reject, with the integer ride id placed into the
 * path and a LocationWrapperRequest body. Failures come back inside Result.
 */
package com.gartara.data.repository.ride.data

import com.gartara.data.entity.ride.request.LocationWrapperRequest
import com.gartara.data.entity.ride.response.ServiceResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RejectRideApi {
    @POST("rides/{ride_id}/reject")
    fun reject(
        @Path("ride_id") rideId: Int,
        @Body body: LocationWrapperRequest
    ): Single<Result<ServiceResponse>>
}
