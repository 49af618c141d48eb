/*
 * Unwraps the wallet list under "data" and converts each entry, silently dropping any entry whose
 * toWallet returns null.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.wallet.Wallet

class DenariusWalletResponseWrapper {
    @SerializedName("data")
    private val data: List<DenariusWalletResponse> = emptyList()

    fun toWallets(): List<Wallet> {
        return data.mapNotNull {
           it.toWallet()
        }
    }
}
