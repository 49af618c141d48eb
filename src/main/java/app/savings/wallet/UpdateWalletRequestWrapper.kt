/*
 * Update request pairing wallet changes with automatic transaction changes; either may be null.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class UpdateWalletRequestWrapper(
    @SerializedName("wallet") private val wallet: UpdateWalletRequest?,
    @SerializedName("auto_transaction") private val autoTransaction: UpdateAutoTransactionRequest?,
)
