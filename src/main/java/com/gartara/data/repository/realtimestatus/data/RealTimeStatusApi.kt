/*
 * Declares one Retrofit PATCH to drivers/status that carries a LocationPeriodicallyRequest body.
 * Result wraps the outcome, so HTTP and network failures arrive as values instead of onError.
 */
package com.gartara.data.repository.realtimestatus.data

import com.gartara.data.entity.location.LocationPeriodicallyRequest
import com.gartara.data.entity.realtimestatus.RealTimeStatusResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.PATCH

interface RealTimeStatusApi {

    @PATCH("drivers/status")
    fun sendLocation(
        @Body body: LocationPeriodicallyRequest
    ): Single<Result<RealTimeStatusResponse>>
}
