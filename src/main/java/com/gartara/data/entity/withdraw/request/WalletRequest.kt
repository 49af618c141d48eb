package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both identifiers are optional, so a default-built WalletRequest carries neither.
 */
data class WalletRequest(
    @c_2("account_id")
    val accountId: String? = null,
    @c_2("oid")
    val oid: String? = null
)
