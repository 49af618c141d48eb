/*
 * Wallet reference whose id is serialized under the oid key.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class WithdrawWallet(
    @SerializedName("oid")
    val id: String?
)
