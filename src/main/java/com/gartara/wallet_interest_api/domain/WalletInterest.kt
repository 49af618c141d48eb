package com.gartara.wallet_interest_api.domain

/**
 * Interest on the wallet: whether it is on, the rate in percent, the balance it starts from, what
 * was earned so far and the wallet balance it applies to.
 */
data class WalletInterest(
    val isEnabled: Boolean,
    val rate: Double,
    val minimumThreshold: Double,
    val earnings: Double,
    val balance: Double
)
