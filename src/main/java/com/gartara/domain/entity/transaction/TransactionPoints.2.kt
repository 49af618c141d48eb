package com.gartara.domain.entity.transaction

import com.gartara.domain.entity.configuration.Feature

/**
 * Only specs.points is carried over; the other three arguments are always null here.
 */
fun TransactionPoints.toPointsByPaymentMethod(): Feature.PointsByPaymentMethod {
    return Feature.PointsByPaymentMethod(
        null,
        null,
        this.specs.points,
        null
    )
}
