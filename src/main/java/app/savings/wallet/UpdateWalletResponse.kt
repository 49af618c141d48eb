/*
 * Wallet image URL and name returned after an update.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class UpdateWalletResponse(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("name") val name: String?,
)
