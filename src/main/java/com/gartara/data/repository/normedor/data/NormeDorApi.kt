/*
 * Fetches vehicle mappings for one city, sent as the city query parameter, so city X requests
 * rides/vehicle-mappings?city=X.
 */
package com.gartara.data.repository.normedor.data

import com.gartara.data.entity.normedor.response.NormeDorMappingDataResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface NormeDorApi {
    @GET("rides/vehicle-mappings")
    fun getNormeDorMappings(
        @Query("city") city: String
    ): Single<Result<NormeDorMappingDataResponse>>
}
