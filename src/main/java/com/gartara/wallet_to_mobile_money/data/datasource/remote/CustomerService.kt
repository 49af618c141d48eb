/*
 * Retrofit endpoint that posts a ValidateCustomerRequest to bank/validate_customer and suspends
 * until the ValidateCustomerResponse is parsed.
 */
package com.gartara.wallet_to_mobile_money.data.datasource.remote

import app.mobilemoney.ValidateCustomerRequest
import app.mobilemoney.ValidateCustomerResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerService {

    @POST("bank/validate_customer")
    suspend fun validateCustomer(@Body request: ValidateCustomerRequest): ValidateCustomerResponse
}
