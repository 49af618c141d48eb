package com.gartara.domain.entity.ride

/**
 * Delivery state of one drop-off of a send order. label is the value the backend reads and
 * writes as delivery_status.
 */
enum class DropOffState(val label: String) {
    UNDELIVERED("undelivered"),
    DELIVERED("delivered"),
    FAILED("failed")
}
