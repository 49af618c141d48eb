/*
 * Places the wallet creation fields under the JSON key "wallet" as one nested object.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

data class CreateWalletRequestWrapper(
        @SerializedName("wallet")
        private val createWalletRequest: CreateWalletRequest
)
