/*
 * Retrofit endpoints for login, a verification that returns a TokenResponse, and logout, all
 * posted to relative paths.
 */
package com.gartara.data.repository.login.data

import com.gartara.data.entity.login.LoginRequest
import com.gartara.data.entity.login.TokenResponse
import com.gartara.data.entity.login.VerifyRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("login")
    fun login(@Body body: LoginRequest): Single<Result<ResponseBody>>

    @POST("verify")
    fun verify(@Body body: VerifyRequest): Single<Result<TokenResponse>>

    /**
     * Logout sends no body and reads the reply as a raw ResponseBody.
     */
    @POST("logout")
    fun logout(): Single<Result<ResponseBody>>

}
