package com.gartara.domain.entity.wallet

/**
 * Interface to convert an [EarningsBreakDown] entity into a UI model.
 */
interface EarningsBreakDownEntityUIConvertor<T> {
    /**
     * Converts an [EarningsBreakDown] entity into a UI model.
     */
    fun convert(entity: EarningsBreakDown): T
}
