/*
 * Retrofit endpoints for start-up configuration, uploading device metadata and fetching a customer
 * by numeric id, each wrapped in a Single of Result.
 */
package com.gartara.data.repository.configuration.data

import com.gartara.data.entity.configuration.request.MetaDataRequest
import com.gartara.data.entity.configuration.response.SplashInitResponse
import com.gartara.data.entity.user.response.CustomerResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Url

interface ConfigurationApi {

    @GET
    @Headers("shouldNotAuthed: true")
    fun getSettings(@Url url: String): Single<Result<SplashInitResponse>>

    @PATCH("users/device-metadata")
    fun sendMetaData(@Body body: MetaDataRequest): Single<Result<ResponseBody>>

    @GET("users/{user_id}")
    fun getCustomerById(@Path("user_id") userId: Int)
            : Single<Result<CustomerResponse>>
}
