/*
 * Gson-serialized cash-out body; the agentAccountId field is sent under the JSON key account_id.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

data class CashOutRequest(
    @SerializedName("amount") val amount: Double,
    @SerializedName("note") val note: String?,
    @SerializedName("account_id") val agentAccountId: String?
)
