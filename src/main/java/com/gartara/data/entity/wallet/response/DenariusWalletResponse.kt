/*
 * Reads one wallet from JSON and turns it into a domain Wallet, or into null when its type is not
 * recognised. toWallet matches type and status against local enums, ignoring case, maps the type
 * through toWalletType, and derives enabled and availableBalance. The list wrapper calls it and
 * drops the nulls.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.wallet.Wallet
import java.util.Locale

class DenariusWalletResponse {

    @SerializedName("id")
    private val id: String = ""

    @SerializedName("balance")
    private val balance: Double = 0.0

    @SerializedName("max_balance")
    private val maxBalance: Double = 0.0

    @SerializedName("type")
    private val type: String = ""

    @SerializedName("currency")
    private val currency: String? = null

    /**
     * The server's main-wallet flag becomes the domain isDefault.
     */
    @SerializedName("is_main_wallet")
    private val isDefault: Boolean = false

    @SerializedName("status")
    private val status: String? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("blocked_balance")
    private val blockedBalance: Double = 0.0

    fun toWallet(): Wallet? {
        // An unknown or missing type yields no wallet
        val denariusWalletType = try {
            // Locale.ROOT makes "standard" match STANDARD whatever the device locale; valueOf
            // throws for a name with no constant, which the catch turns into null.
            DenariusWalletType.valueOf(type.toUpperCase(Locale.ROOT))
        } catch (e: Exception) {
            null
        }
        val walletType = denariusWalletType?.toWalletType()
        // For example, "business" builds a BUSINESS wallet, while any other name gives null.
        return walletType?.let {
            // An unrecognised status counts as disabled
            val walletStatus = status?.let { statusName ->
                try {
                    DenariusWalletStatus.valueOf(statusName.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    DenariusWalletStatus.DISABLED
                }
            }
            Wallet(
                uuid = id,
                balance = balance,
                maxCashFlow = maxBalance,
                walletType = walletType,
                currency = currency.orEmpty(),
                enabled = walletStatus == DenariusWalletStatus.ACTIVE,
                isDefault = isDefault,
                blockedBalance = blockedBalance,
                availableBalance = (balance - blockedBalance)
            )
        }
    }
}

/**
 * This when lists no else branch, so a new DenariusWalletType constant will not compile until it
 * is mapped here; note that STANDARD maps to CREDIT.
 */
private fun DenariusWalletType.toWalletType(): Wallet.WalletType {
    return when (this) {
        DenariusWalletType.STANDARD -> Wallet.WalletType.CREDIT
        DenariusWalletType.BUSINESS -> Wallet.WalletType.BUSINESS
    }
}
