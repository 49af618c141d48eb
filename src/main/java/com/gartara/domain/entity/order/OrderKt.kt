/*
 * Turns a nullable string into a payment process state, ignoring case, and defaults to COMPLETED
 * for null or unknown text.
 */
package com.gartara.domain.entity.order

import java.util.Locale

fun String?.toPaymentProcessState(): Order.Receipt.PaymentProcessState =
    Order.Receipt.PaymentProcessState.values()
        .firstOrNull { this.orEmpty().toUpperCase(Locale.ROOT) == it.name }
        ?: Order.Receipt.PaymentProcessState.COMPLETED
