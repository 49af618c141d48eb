/*
 * Retrofit interface that posts a partner geo-search request to "trackables/geo_search" and emits
 * one page of partners wrapped in a Result.
 */
package com.gartara.data.repository.withdraw.data

import com.gartara.data.entity.withdraw.request.SearchPartnerRequest
import com.gartara.data.entity.withdraw.response.PaginationPartnerResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackableApi {
    @POST("trackables/geo_search")
    fun searchPartner(
        @Body body: SearchPartnerRequest
    ): Single<Result<PaginationPartnerResponse>>
}
