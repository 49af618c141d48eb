/*
 * Requests the driver's earnings grouped by day; Kotlin callers that omit days ask for 2.
 */
package com.gartara.data.repository.driver

import com.gartara.data.entity.earnings.EarningsResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface DriversApi {

    @GET("drivers/earnings-by-day")
    fun getEarnings(
        @Query("days") days: Int = 2
    ): Single<Result<EarningsResponse>>
}
