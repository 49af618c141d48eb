/*
 * Gson-mapped minimum and maximum amount bounds; both are nullable, so a missing key stays null.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class TransactionLimitsAmountResponse(
        @SerializedName(value = "minimum")
        val minimum: Double?,

        @SerializedName(value = "maximum")
        val maximum: Double?
)
