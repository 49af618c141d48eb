package com.gartara.domain.entity.wallet

/**
 * One entry of a fixed-amount grid in the given currency; -1 stands for "other amount".
 */
data class AmountRange(
    val amount: Int,
    val currency: String?
)
