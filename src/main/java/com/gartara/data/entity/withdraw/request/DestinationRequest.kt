/*
 * Transfer destination body whose type defaults to "wallet" and whose wallet defaults to null.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

data class DestinationRequest(
    @SerializedName("type")
    val type: String = "wallet",
    @SerializedName("wallet")
    val wallet: WalletRequest? = null
)
