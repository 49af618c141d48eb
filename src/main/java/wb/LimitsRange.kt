package wb

import app.model4.TransactionLimits

/**
 * The smallest and largest amount a payment may have (the transaction limits), both inclusive.
 */
data class LimitsRange(val min: Double, val max: Double) {
    constructor(limits: TransactionLimits) : this(limits.min, limits.max)
}
