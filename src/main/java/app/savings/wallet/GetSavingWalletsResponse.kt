/*
 * Maps each wallet in the "data" list to the model; a null list gives an empty list.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName
import savings.SavingsWallet

data class GetSavingWalletsResponse(
    @SerializedName("data") private val wallets: List<SavingsWalletResponse>?
) {
    fun getWallets(): List<SavingsWallet> = wallets?.map { it.toModel() } ?: listOf()
}
