package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.WithdrawStatus
import com.gartara.domain.entity.withdraw.WithdrawType
import com.google.gson.annotations.SerializedName

internal data class WithdrawStatusResponse(
    @SerializedName(STATUS_KEY)
    private val status: String,
    @SerializedName("reason")
    private val reason: String?
) : ResponseObject<WithdrawStatus> {

    companion object {
        const val STATUS_KEY = "status"
    }

    override fun toDomainObject(): WithdrawStatus {
        // The two mobile-money statuses and the two states a saved WithdrawStatus carries are
        // accepted; any other value throws IllegalStateException, so a new status fails the whole
        // mapping.
        return when (status) {
            WithdrawStatus.MOBILE_MONEY_SUCCESS_STATE, WithdrawStatus.SUCCESS_STATE -> {
                WithdrawStatus.Success(WithdrawType.MOBILE_MONEY)
            }
            WithdrawStatus.MOBILE_MONEY_FAILED_STATE, WithdrawStatus.FAILED_STATE -> {
                // A null reason becomes an empty string.
                WithdrawStatus.Failed(WithdrawType.MOBILE_MONEY, reason ?: "")
            }
            else -> throw IllegalStateException("Unknown State")
        }
    }
}
