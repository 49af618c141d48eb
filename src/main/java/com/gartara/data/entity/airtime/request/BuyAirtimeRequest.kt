/*
 * Body for an airtime purchase, which Gson serializes with the JSON keys phone_number and amount.
 */
package com.gartara.data.entity.airtime.request

import com.google.gson.annotations.SerializedName

class BuyAirtimeRequest(
        @SerializedName("phone_number")
        private val phoneNumber: String,
        @SerializedName("amount")
        private val amount: Double
)
