/*
 * Declares a Retrofit call that uploads one wallet logo image as a multipart form part and returns
 * the parsed response wrapper.
 */
package com.gartara.savings.data.datasource.remote

import app.savings.wallet.UploadWalletLogoResponseWrapper
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface HavildarApi {

    @Multipart
    @POST("wallet-logos")
    suspend fun uploadWalletLogo(@Part logo: MultipartBody.Part): UploadWalletLogoResponseWrapper
}
