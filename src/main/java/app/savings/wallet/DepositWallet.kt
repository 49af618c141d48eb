/*
 * Holds a wallet id, sent under the JSON key "oid".
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class DepositWallet(
    @SerializedName("oid") private val id: String?
)
