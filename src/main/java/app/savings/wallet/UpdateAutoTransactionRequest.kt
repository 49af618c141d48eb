/*
 * Optional fields for changing an automatic transaction: its amount and whether it is active.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class UpdateAutoTransactionRequest(
    @SerializedName("amount") private val amount: Int? = null,
    @SerializedName("is_active") private val isActive: Boolean? = null,
)
