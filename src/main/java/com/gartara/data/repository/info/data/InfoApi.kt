/*
 * Retrofit endpoints reading driver app info and a vehicle type's debt threshold.
 */
package com.gartara.data.repository.info.data

import com.gartara.data.entity.user.AppInfoResponse
import com.gartara.data.entity.user.DebtThresholdResponseWrapper
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface InfoApi {

    /**
     * The leading slash makes Retrofit resolve these paths from the host root, dropping any path
     * segments of the base URL.
     */
    @GET("/v1/info/driver_app")
    fun getAppInfo(): Single<Result<AppInfoResponse>>

    @GET("/v1/info/debt_threshold/{vehicle_type}")
    fun getDeptThreshold(@Path("vehicle_type") vehicleType: String)
            : Single<Result<DebtThresholdResponseWrapper>>

}
