/*
 * Retrofit endpoints that validate a customer for a bill and list merchant providers, including
 * loan providers.
 */
package com.gartara.bills_payments.data.source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import billsmodels.CustomerRequest
import billsmodels.LoanMerchantsResponse
import billsmodels.MerchantsResponse
import billsmodels.ValidationResult

interface MerchantsApi {

    @POST("bills/validate_customer")
    suspend fun validateCustomer(@Body customer: CustomerRequest): ValidationResult

    @GET("merchant_providers")
    suspend fun merchants(): MerchantsResponse

    /**
     * The filters are fixed in the path, and the leading slash makes this versioned path resolve
     * from the host root rather than from the base URL's path.
     */
    @GET("/v3/merchant_providers?category_name=loans&is_default=false")
    suspend fun loanMerchants(): LoanMerchantsResponse

}
