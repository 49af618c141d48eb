package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

/**
 * The wallet balance that a transaction left behind.
 */
data class BalancePayload(
    @SerializedName("amount")
    val amount: Double
)
