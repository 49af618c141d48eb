/*
 * Request body that wraps the payload used to close a wallet.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class CloseWalletRequest(
    @SerializedName("wallet")
    val wallet: CloseWalletRequestPayload?
)
