/*
 * Retrofit endpoints for sign-in, multi-factor verification, token exchange, account registration
 * and the device push-token update. Paths have no leading slash, so they are appended to the base
 * URL's path.
 */
package com.gartara.data.repository.login.data

import com.gartara.data.entity.login.AccountLoginRequest
import com.gartara.data.entity.login.AuthRequest
import com.gartara.data.entity.login.DenariusAuthRequest
import com.gartara.data.entity.login.RegisterRequest
import com.gartara.data.entity.login.SignInRequest
import com.gartara.data.entity.user.AccountDataResponse
import com.gartara.data.entity.user.request.UpdateFcmTokenRequest
import com.gartara.data.entity.user.response.TokenResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface AuthApi {

    /**
     * Retrofit omits a header whose value is null, so a null provider sends the request without
     * x-otp-provider.
     */
    @POST("v1/signin")
    fun signIn(
        @Header("x-otp-provider") provider: String?,
        @Body body: SignInRequest
    ): Single<Result<ResponseBody>>

    /**
     * The value passed as smsCode travels in the x-mfa-token header, not in the body.
     */
    @POST("v1/account")
    fun verifyTotp(
        @Header("x-mfa-token") smsCode: String,
        @Body body: AccountLoginRequest
    ): Single<Result<AccountDataResponse>>

    @POST("v1/auth")
    fun auth(@Body body: AuthRequest): Single<Result<TokenResponse>>

    /**
     * Same POST v1/auth endpoint as auth; only the request body type differs.
     */
    @POST("v1/auth")
    fun authDenarius(@Body body: DenariusAuthRequest): Single<Result<TokenResponse>>

    @PATCH("v1/account")
    fun register(@Body request: RegisterRequest): Single<Result<AccountDataResponse>>

    @PATCH("v1/device")
    fun updateFcmToken(@Body body: UpdateFcmTokenRequest): Single<Result<ResponseBody>>
}
