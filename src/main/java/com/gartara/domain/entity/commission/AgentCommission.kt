package com.gartara.domain.entity.commission

/**
 * The fee of a bill payment for its amount, and the commission an agent earns on it.
 */
data class AgentCommission(
    val amount: Int,
    val fee: Int,
    val commission: Int
)
