/*
 * New image URL and name sent when updating a wallet.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class UpdateWalletRequest(
    @SerializedName("image_url") private val imageUrl: String?,
    @SerializedName("name") private val name: String?,
)
