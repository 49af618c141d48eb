/*
 * Wraps the logo upload result under the JSON key "data".
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class UploadWalletLogoResponseWrapper(
    @SerializedName("data") val response: UploadWalletLogoResponse?,
)
