package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.WithdrawTransactionFee
import com.google.gson.annotations.SerializedName as c_2

data class WithdrawTransactionFeeResponse(
    @c_2("tax")
    private val tax: Double,
    @c_2("commission")
    private val commission: Double
) : ResponseObject<WithdrawTransactionFee> {
    /**
     * Tax and commission are both required and passed through unchanged; no total fee is computed
     * here.
     */
    override fun toDomainObject(): WithdrawTransactionFee {
        return WithdrawTransactionFee(
            tax = tax,
            commission = commission
        )
    }
}
