/*
 * Holds the inner "limits" object with the minimum and maximum transfer amounts and maps them
 * directly into WithdrawTransactionLimits.
 */
package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.WithdrawTransactionLimits
import com.google.gson.annotations.SerializedName

data class WithdrawTransactionLimitsPayload(
    @SerializedName("min_transfer_amount")
    private val minTransferAmount: Double?,
    @SerializedName("max_transfer_amount")
    private val maxTransferAmount: Double?
) : ResponseObject<WithdrawTransactionLimits> {
    /**
     * Either bound stays null when the server omits it. Nothing here checks that the minimum is at
     * most the maximum.
     */
    override fun toDomainObject(): WithdrawTransactionLimits {
        return WithdrawTransactionLimits(
            minTransferAmount = minTransferAmount,
            maxTransferAmount = maxTransferAmount
        )
    }
}
