/*
 * Unwraps the earnings breakdown found under the data key into the domain EarningsBreakDown.
 */
package com.gartara.data.entity.earnings

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.wallet.EarningsBreakDown

data class EarningTotalBreakDownResponseWrapper(
    @SerializedName("data")
    private val data: EarningTotalBreakDownResponse
) : ResponseObject<EarningsBreakDown> {
    override fun toDomainObject(): EarningsBreakDown {

        // total is copied directly, while each nullable count, rate or amount becomes 0 or 0.0
        // when absent. For example, a payload with only total 120.5 gives 120.5 with zero trips,
        // zero rates and zero amounts. The source fields feed differently named domain fields,
        // such as bonusPaid into bonusEarned.
        return EarningsBreakDown(
            total = data.total,
            completedTrips = data.ordersCompleted ?: 0,
            acceptanceRation = data.acceptanceRate ?: 0.0,
            completionRation = data.completionRate ?: 0.0,
            cashOrder = data.cashTotal ?: 0.0,
            cashlessOrder = data.cashlessTotal ?: 0.0,
            bonusEarned = data.bonusPaid ?: 0.0
        )
    }

    data class EarningTotalBreakDownResponse(
        @SerializedName("orders_completed")
        val ordersCompleted: Int?,
        @SerializedName("acceptance_rate")
        val acceptanceRate: Double?,
        @SerializedName("bonus_paid")
        val bonusPaid: Double?,
        @SerializedName("cash_total")
        val cashTotal: Double?,
        @SerializedName("cashless_total")
        val cashlessTotal: Double?,
        @SerializedName("completion_rate")
        val completionRate: Double?,
        @SerializedName("driver_uuid")
        val driverUuid: String?,
        @SerializedName("total")
        val total: Double
    )
}
