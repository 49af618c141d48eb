package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are vars, so an instance can change after it is built. note may be null, but
 * agentAccountId may not.
 */
data class WithdrawRequest(
        @c_2("amount")
        var amount: Double,
        @c_2("note")
        var note: String?,
        @c_2("account_id")
        var agentAccountId: String
)
