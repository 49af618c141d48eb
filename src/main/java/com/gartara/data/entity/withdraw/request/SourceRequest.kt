package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike DestinationRequest, this wallet has no default and cannot be null; only type is
 * defaulted.
 */
data class SourceRequest(
    @c_2("type")
    val type: String = "wallet",
    @c_2("wallet")
    val wallet: WalletRequest
)
