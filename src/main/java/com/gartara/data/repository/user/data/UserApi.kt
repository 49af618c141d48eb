/*
 * Groups Retrofit calls for driver and customer lookups, the account, the PIN and the driver mode.
 * Lookups put their keys into path segments. The PIN is created or updated with a PATCH body and
 * reset by a bodyless POST. Driver mode is written with a PATCH and read back from the profile.
 */
package com.gartara.data.repository.user.data

import com.gartara.data.entity.driver.UpsertPinRequest
import com.gartara.data.entity.location.DriverModeRequest
import com.gartara.data.entity.user.AccountDataResponse
import com.gartara.data.entity.user.TransferUserResponse
import com.gartara.data.entity.user.response.UserResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    /**
     * Looks up a driver by city id and GartaRa number, both as path segments.
     */
    @GET("drivers/cities/{cityId}/number/{gartaRaNumber}")
    fun getGartaRaWithGartaRaNumber(
        @Path("cityId") cityId: Int,
        @Path("gartaRaNumber") gartaRaNumber: Int
    ): Single<Result<TransferUserResponse>>

    @GET("users/by-phone/{phoneNumber}")
    fun getCustomerWithPhoneNumber(
        @Path("phoneNumber") phoneNumber: String
    ): Single<Result<TransferUserResponse>>

    @GET("account")
    fun getUserAccount(): Single<Result<AccountDataResponse>>

    @PATCH("drivers/pin")
    fun upsertPin(
        @Body upsertPinRequest: UpsertPinRequest
    ): Single<Result<UserResponse>>

    /**
     * Sends no body or parameters.
     */
    @POST("drivers/reset-pin")
    fun resetDorraLioPin(
    ): Single<Result<ResponseBody?>>

    @PATCH("drivers/mode")
    fun sendDriverMode(@Body body: DriverModeRequest): Single<Result<UserResponse>>

    /**
     * Driver mode is read back from the full user profile rather than a mode-specific endpoint.
     */
    @GET("users/profile")
    fun getDriverModeStatus(): Single<Result<UserResponse>>
}
