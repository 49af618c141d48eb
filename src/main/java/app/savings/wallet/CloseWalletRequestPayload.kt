/*
 * Close payload whose status field is sent as closed unless the caller overrides it.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class CloseWalletRequestPayload(
    @SerializedName("status")
    val status: String? = "closed"
)
