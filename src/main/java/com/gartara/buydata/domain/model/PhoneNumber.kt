package com.gartara.buydata.domain.model

/**
 * The recipient number kept as the default (stored as Gson JSON). A user without a phone number
 * gives an empty one.
 */
data class PhoneNumber(
    val value: String?
) {
    val fullPhoneNumber: String
        get() = value.orEmpty()
}
