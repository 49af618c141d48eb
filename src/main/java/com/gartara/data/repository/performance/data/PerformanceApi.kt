/*
 * Requests driver performance records for the dates passed as one query string, returning a list
 * wrapped in a Retrofit Result.
 */
package com.gartara.data.repository.performance.data

import com.gartara.data.entity.performance.PerformanceResponseWrapper.PerformanceResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface PerformanceApi {

    @GET("drivers/performances")
    fun getPerformance(@Query("dates") dates: String): Single<Result<List<PerformanceResponse>>>
}
