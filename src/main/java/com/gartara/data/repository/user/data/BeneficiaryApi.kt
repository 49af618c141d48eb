/*
 * Declares one Retrofit lookup at /v1/beneficiary, resolved from the host root because of the
 * leading slash. Each filter defaults to null, and Retrofit leaves null query parameters out, so
 * callers pass only the filters they need.
 */
package com.gartara.data.repository.user.data

import com.gartara.data.entity.user.BeneficiaryResponseWrapper

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface BeneficiaryApi {

    @GET("/v1/beneficiary")
    fun getBeneficiary(
        @Query("msisdn") phone: String? = null,
        @Query("sb_number") sbNumber :String? = null,
        @Query("vehicle_type") vehicleType :String? = null,
        @Query("type") type :String? = null,
        @Query("country") country :String? = null,
        @Query("city") city :String? = null
    ): Single<Result<BeneficiaryResponseWrapper>>

}
