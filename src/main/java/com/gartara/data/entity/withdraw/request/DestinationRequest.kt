package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * With the defaults, the type is "wallet" but the wallet itself is null.
 */
data class DestinationRequest(
    @c_2("type")
    val type: String = "wallet",
    @c_2("wallet")
    val wallet: WalletRequest? = null
)
