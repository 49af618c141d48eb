/*
 * Wallet reference given by account_id or oid, both nullable and null by default.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

data class WalletRequest(
    @SerializedName("account_id")
    val accountId: String? = null,
    @SerializedName("oid")
    val oid: String? = null
)
