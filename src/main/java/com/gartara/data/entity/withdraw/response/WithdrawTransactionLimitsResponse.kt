/*
 * Unwraps the "limits" envelope of the transfer-limits response and delegates to
 * WithdrawTransactionLimitsPayload, so both classes produce the same WithdrawTransactionLimits for
 * the same inner object.
 */
package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.WithdrawTransactionLimits
import com.google.gson.annotations.SerializedName

data class WithdrawTransactionLimitsResponse(
    @SerializedName("limits")
    private val withdrawTransactionLimitsPayload: WithdrawTransactionLimitsPayload
) : ResponseObject<WithdrawTransactionLimits> {

    override fun toDomainObject(): WithdrawTransactionLimits {
        return withdrawTransactionLimitsPayload.toDomainObject()
    }
}
