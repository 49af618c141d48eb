package com.gartara.buydata.domain.model

/**
 * The recipient number kept as the default (stored as Gson JSON).
 */
data class PhoneNumber(
    val value: String
)
