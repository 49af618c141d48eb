/*
 * Withdrawal request whose body is serialized under the transfer key.
 */
package app.savings.wallet

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(
    @SerializedName("transfer")
    val requestBody: WithdrawRequestBody?
)
