package app.mobilemoney

import com.gartara.data.entity.withdraw.request.WalletRequest
import com.google.gson.annotations.SerializedName

/**
 * Gson body naming the transfer source, where type defaults to wallet and WalletRequest details
 * sit under wallet.
 */
data class SourceRequest(
    @SerializedName("type")
    val type: String? = "wallet",
    @SerializedName("wallet")
    val wallet: WalletRequest?
)
