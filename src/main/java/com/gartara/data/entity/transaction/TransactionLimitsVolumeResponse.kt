/*
 * Gson-mapped maximum volume limit, held as a nullable Int that stays null when the key is absent.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class TransactionLimitsVolumeResponse(
        @SerializedName(value = "maximum")
        val maximum: Int?
)
