/*
 * Request body with one integer field, sent as "wallet_id" and defaulting to 0.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateWalletDefaultRequest {
    @SerializedName("wallet_id")
    private var walletId: Int = 0
}
