package com.gartara.domain.entity.wallet

/**
 * Data class to hold data about the statistics of a partner's earnings.
 */
data class EarningsBreakDown(val total: Double,
                             val completedTrips: Int,
                             val acceptanceRation: Double,
                             val completionRation: Double,
                             val cashOrder: Double,
                             val cashlessOrder: Double,
                             val bonusEarned: Double
)
