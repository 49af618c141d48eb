package com.gartara.data.repository.rating_service.data

import com.gartara.data.entity.rating_service.request.RatingRateRequest
import com.gartara.data.entity.rating_service.response.UserRatingWeightResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RatingServiceApi {
    /**
     * The driver's rating weight; the body says whether the default number of ratings applies.
     */
    @POST("ratings/drivers/{driver_id}/weight")
    fun getRatingWeight(
        @Path("driver_id") driverId: String,
        @Body body: RatingRateRequest
    ): Single<Result<UserRatingWeightResponse>>
}
