package model

/** A preset amount of the configured range, with whether the balance covers it. */
data class Transaction(
    val amount: Double,
    val currency: String,
    val hasSufficientBalance: Boolean
)
