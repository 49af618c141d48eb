/*
 * Wallet totals held as plain integers, tagged with a currency string.
 */
package com.gartara.domain.entity.wallet

class WalletSummary(
    val currency: String,
    val earningDetails: Int,
    val cashlessBalance: Int,
    val loan: Int
)
