/*
 * Holds the logo URL returned after a wallet logo upload.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class UploadWalletLogoResponse(
    @SerializedName("logo_url") val logoUrl: String?,
)
