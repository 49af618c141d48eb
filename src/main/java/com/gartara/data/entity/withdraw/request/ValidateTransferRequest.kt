package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are private with no accessors. amount is a Double, unlike the Int in
 * TransferRequest.
 */
class ValidateTransferRequest(
    @c_2("account_id")
    private val userId: String,
    @c_2("amount")
    private val amount: Double
)
