package com.gartara.domain.entity.wallet

/**
 * Data class to hold data about a partner's loan balance.
 */
data class LoanBalance (
    val outstandingBalance:Double,
    private val totalLoanBalance: Double
)
