/*
 * Wallet reference whose id is read from the JSON key oid and may be null.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class TransactionWallet(
    @SerializedName("oid")
    val id: String?
)
