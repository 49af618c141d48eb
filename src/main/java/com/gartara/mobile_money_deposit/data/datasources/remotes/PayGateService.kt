/*
 * Fetches the OTP phone numbers used before for top-up from the charges endpoint.
 */
package com.gartara.mobile_money_deposit.data.datasources.remotes

import models.LastUsedNumbersResponse
import retrofit2.http.GET

interface PayGateService {
    @GET("charges/topup/otp_numbers")
    suspend fun getLastUsedNumbers(): LastUsedNumbersResponse
}
