/*
 * Converts each "data" entry with its toWallet call; a null list gives an empty list.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName
import savings.SavingsWallet

data class GetWalletsResponse(
    @SerializedName("data") private val wallets: List<WalletResponse>?
) {
    fun getWallets(): List<SavingsWallet> = wallets?.map { it.toWallet() } ?: listOf()
}
