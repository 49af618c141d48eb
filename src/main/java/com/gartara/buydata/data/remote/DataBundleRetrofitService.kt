/*
 * Retrofit GET of merchant providers that by default asks for the data category, ordered, and
 * returns the raw wrapper.
 */
package com.gartara.buydata.data.remote

import com.gartara.buydata.data.entity.ServiceResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Query

interface DataBundleRetrofitService {
    @GET("merchant_providers")
    suspend fun merchants(
        @Query("category_name") forCategory: String = "data",
        @Query("ordered") ordered: Boolean = true
    ): ServiceResponseWrapper
}
