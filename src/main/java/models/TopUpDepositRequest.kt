/*
 * Wraps the deposit fields in a "deposit" object for the request body.
 */
package models

import com.google.gson.annotations.SerializedName

/**
 * Body of POST deposits/topup_deposit.
 */
data class TopUpDepositRequest(@SerializedName("deposit") val deposit: Deposit) {
    /**
     * amount is a whole number, and phone is the only field allowed to be null.
     */
    data class Deposit(
        @SerializedName("amount") val amount: Int,
        @SerializedName("currency") val currency: String,
        @SerializedName("institution") val institution: String,
        @SerializedName("phone") val phone: String?,
        @SerializedName("wallet_id") val walletId: String,
        @SerializedName("subtype") val subtype: String
    )
}
