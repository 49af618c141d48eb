/*
 * Body holding a single wallet id, serialized under the key "wallet_id".
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateDefaultWalletRequest {
    @SerializedName("wallet_id")
    private var id: Int = 0
}
