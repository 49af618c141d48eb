/*
 * Pairs a minimum and a maximum amount as doubles.
 */
package app.model4

data class TransactionLimits(
    val min: Double,
    val max: Double
)
