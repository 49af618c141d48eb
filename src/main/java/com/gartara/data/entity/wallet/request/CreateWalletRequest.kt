/*
 * Body for creating a wallet: an optional name, a required currency string and whether the wallet
 * becomes the main one.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

data class CreateWalletRequest(
        @SerializedName("name")
        private val name: String?,
        @SerializedName("currency")
        private val currency: String,
        @SerializedName("is_main_wallet")
        private val isMainWallet: Boolean
)
