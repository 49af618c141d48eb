package airtime.purchase

import app.model4.UserWallet

/** What the other-amount sheet checks an amount against: the limits and the wallet. */
data class RentalState(
    val minAmount: Double,
    val maxAmount: Double,
    val wallet: UserWallet
)
