/*
 * Debt-mode state with its threshold, compared by value on both fields.
 */
package com.gartara.domain.entity.configuration

class DebtMode(
    var inDebtMode: Boolean,
    val debtThreshold: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebtMode) return false

        if (inDebtMode != other.inDebtMode) return false
        if (debtThreshold != other.debtThreshold) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag contributes 31 or 0, e.g. inDebtMode true with threshold 5 gives 36; inDebtMode
        // is a var, so the hash follows its changes.
        return (if (inDebtMode) 1 else 0) * 31 + debtThreshold
    }

    override fun toString(): String {
        return "DebtMode(inDebtMode=$inDebtMode, debtThreshold=$debtThreshold)"
    }
}
