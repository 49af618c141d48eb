/*
 * Mutable withdrawal body: Double amount, nullable note, and agentAccountId serialized as
 * "account_id".
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(
        @SerializedName("amount")
        var amount: Double,
        @SerializedName("note")
        var note: String?,
        @SerializedName("account_id")
        var agentAccountId: String
)
