/*
 * Validation body that sends userId under "account_id" with a Double amount, both held as private
 * fields.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

class ValidateTransferRequest(
    @SerializedName("account_id")
    private val userId: String,
    @SerializedName("amount")
    private val amount: Double
)
