/*
 * Declares the account, PIN, agreement and vehicle HTTP calls that Retrofit turns into an
 * implementation. Every call except setVehicleAsCurrentById returns a Single of Result, so HTTP
 * error statuses and network failures arrive as values the caller must inspect rather than as
 * stream errors.
 */
package com.gartara.data.repository.account

import com.gartara.data.entity.agreements.AcceptSBAgreementsRequest
import com.gartara.data.entity.regestiration.CreateVehicleRequestWrapper
import com.gartara.data.entity.regestiration.CreateVehicleResponseWrapper
import com.gartara.data.entity.regestiration.GetAvailableVehiclesResponse
import com.gartara.data.entity.regestiration.VehiclesListResponse
import com.gartara.data.entity.user.AccountDataResponse
import com.gartara.data.entity.wallet.request.UpdateAccountPinRequest
import com.gartara.data.entity.walletpin.CreateAccountPinRequest

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface AccountApi {

    @GET("v1/account")
    fun getUserAccount(): Single<Result<AccountDataResponse>>

    @POST("v1/account/password")
    fun createAccountPin(@Body createAccountPinRequest: CreateAccountPinRequest): Single<Result<ResponseBody>>

    /**
     * Same path as createAccountPin; only the HTTP method and the body type differ.
     */
    @PATCH("v1/account/password")
    fun updateAccountPin(@Body updateAccountPinRequest: UpdateAccountPinRequest): Single<Result<ResponseBody>>

    @POST("v1/account/accept_agreements")
    fun acceptSBAgreements(@Body acceptSBAgreementsRequest: AcceptSBAgreementsRequest): Single<Result<ResponseBody>>

    @GET("v1/vehicles")
    fun userHasVehicle(): Single<Result<VehiclesListResponse>>

    /**
     * As a Completable, a failing HTTP status ends the stream with an error and no response body
     * is read.
     */
    @POST("v1/vehicles/{id}/current")
    fun setVehicleAsCurrentById(@Path("id") id: String): Completable

    @POST("v1/vehicles")
    fun createVehicle(@Body request: CreateVehicleRequestWrapper): Single<Result<CreateVehicleResponseWrapper>>

    @GET
    @Headers("shouldNotAuthed: true")
    fun getAvailableVehicles(
        @Url url:String = "https://settings.example/cars_makes_models.json"
    ): Single<Result<GetAvailableVehiclesResponse>>

}
