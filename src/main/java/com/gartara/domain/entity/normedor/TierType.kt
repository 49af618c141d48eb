package com.gartara.domain.entity.normedor

/**
 * Multi tier types enum.
 */
enum class TierType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values.
     */
    STANDARD, PREMIUM, XL, COMFORT, EV
}
