/*
 * Carries the tax and commission the server quotes for a withdrawal and copies both unchanged into
 * WithdrawTransactionFee. Nothing is summed or rounded here, so combining them is left to callers.
 */
package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.WithdrawTransactionFee
import com.google.gson.annotations.SerializedName

data class WithdrawTransactionFeeResponse(
    @SerializedName("tax")
    private val tax: Double,
    @SerializedName("commission")
    private val commission: Double
) : ResponseObject<WithdrawTransactionFee> {
    override fun toDomainObject(): WithdrawTransactionFee {
        return WithdrawTransactionFee(
            tax = tax,
            commission = commission
        )
    }
}
