/*
 * Maps a wallet record from JSON into a domain Wallet, turning the type string into a
 * Wallet.WalletType constant.
 */
package com.gartara.data.entity.earnings

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.wallet.Wallet

class WalletResponse : ResponseObject<Wallet> {

    @SerializedName("balance")
    private val balance: Double = 0.toDouble()

    @SerializedName("currency")
    private val currency: String? = null

    @SerializedName("enabled")
    private val enabled: Boolean = false

    @SerializedName("id")
    private val id: Int = 0

    @SerializedName("is_default")
    private val isDefault: Boolean = false

    @SerializedName("type")
    private val type: String = ""

    override fun toDomainObject(): Wallet {
        // The type string is uppercased with the default locale and must name an existing
        // WalletType constant. When the type key is absent the empty string remains, and valueOf
        // throws IllegalArgumentException.
        return Wallet(
                id,
                balance,
                Wallet.WalletType.valueOf(type.toUpperCase()),
                currency,
                enabled,
                isDefault
        )
    }

}
