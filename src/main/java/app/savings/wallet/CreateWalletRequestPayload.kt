/*
 * Type and currency of a wallet to create; both may be null.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class CreateWalletRequestPayload(
    @SerializedName("type")
    val type: String?,
    @SerializedName("currency")
    val currency: String?
)
