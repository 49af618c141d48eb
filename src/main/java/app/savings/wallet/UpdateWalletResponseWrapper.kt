/*
 * Wraps the update result under the JSON key "data".
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class UpdateWalletResponseWrapper(
    @SerializedName("data") val response: UpdateWalletResponse?,
)
