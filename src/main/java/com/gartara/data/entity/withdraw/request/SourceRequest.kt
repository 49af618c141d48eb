/*
 * Transfer source body: type defaults to "wallet", and unlike DestinationRequest, wallet is
 * required.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

data class SourceRequest(
    @SerializedName("type")
    val type: String = "wallet",
    @SerializedName("wallet")
    val wallet: WalletRequest
)
