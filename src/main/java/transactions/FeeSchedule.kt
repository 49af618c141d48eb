package transactions

/**
 * The top-up commission: a percentage of the amount (GET /api/v1/transactions/settings/commissions/topup).
 */
data class FeeSchedule(val percentage: Double)
