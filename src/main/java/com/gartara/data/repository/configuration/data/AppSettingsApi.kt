/*
 * Retrofit endpoints for runtime app settings: the server time for a city, the rooted-device block
 * switch, and one named feature flag for a user. Each returns a Single of Retrofit's Result, so
 * network failures come back as Result values rather than as Single errors.
 */
package com.gartara.data.repository.configuration.data

import com.gartara.data.entity.configuration.response.AppBooleanSettingResponse
import com.gartara.data.entity.configuration.response.CurrentTimeResponse
import com.gartara.data.entity.configuration.response.FeatureFlagResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppSettingsApi {
    @GET("app-settings/app-time/{city}")
    fun getRemoteTime(
        @Path("city") city: String
    ): Single<Result<CurrentTimeResponse>>

    @GET("block-rooted-device/get-latest-block-rooted-device")
    fun isJailbreakDetectionEnabled(): Single<Result<AppBooleanSettingResponse>>

    @GET("feature-flags/get_one")
    fun getFeatureFlag(
        @Query("user_uuid") userId: String,
        @Query("name") flagName: String
    ): Single<Result<FeatureFlagResponse>>
}
