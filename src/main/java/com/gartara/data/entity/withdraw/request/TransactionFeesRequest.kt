/*
 * Converts a PaymentType to its request string, so PaymentType.AGENT maps to "agent".
 */
package com.gartara.data.entity.withdraw.request

import com.gartara.domain.entity.withdraw.PaymentType

const val AGENT_PAYMENT_TYPE = "agent"

fun PaymentType.toRequestValue() =
    when (this) {
        PaymentType.AGENT -> AGENT_PAYMENT_TYPE
    }
