/*
 * Maps savings wallets between their domain and UI forms. The round trip can lose data.
 */
package app.wallet.savings

import savings.SavingsType
import savings.SavingsWallet

internal fun SavingsWallet.toSavingsWalletUI(): SavingsWalletUI {
    // A null type becomes OTHER, and only the first auto-credits entry is kept, so a list of three
    // comes back as one.
    return SavingsWalletUI(id, readableId, balance, currency, imageUrl, mainWallet, name, status, type ?: SavingsType.OTHER, createdAt, autoCreditsResponse.firstOrNull())
}

internal fun SavingsWalletUI.toWallet(): SavingsWallet {
    // A null readableId becomes "", and a null autoCreditsResponse becomes an empty list.
    return SavingsWallet(id, readableId ?: "", balance, currency, imageUrl, mainWallet, name, status, type, createdAt, listOfNotNull(autoCreditsResponse))
}
