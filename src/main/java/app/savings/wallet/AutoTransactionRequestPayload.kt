/*
 * Automatic transaction settings sent when creating a wallet; they are active unless told
 * otherwise.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class AutoTransactionRequestPayload(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("is_active")
    val isActive: Boolean = true
)
