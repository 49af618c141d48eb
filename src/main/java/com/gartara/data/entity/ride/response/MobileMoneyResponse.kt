/*
 * Names the mobile money institution of a payment method, or null.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class MobileMoneyResponse(
    @field:SerializedName("institution")
    val institution: String?
)
