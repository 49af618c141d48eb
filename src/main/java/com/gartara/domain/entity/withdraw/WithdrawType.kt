/*
 * Enumerates withdrawal types; WithdrawStatus parcels these constant names.
 */
package com.gartara.domain.entity.withdraw

enum class WithdrawType {
    MOBILE_MONEY
}
