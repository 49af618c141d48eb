/*
 * Retrofit POST that validates a customer for a bill product and returns the wrapped customer
 * response.
 */
package com.gartara.buydata.data.remote

import com.gartara.buydata.data.entity.CustomerResponseWrapper
import com.gartara.buydata.data.entity.ValidateCustomerRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface InvoicingRetrofitService {
    @POST("bills/validate_customer")
    suspend fun validateCustomer(@Body customer: ValidateCustomerRequest): CustomerResponseWrapper
}
